/*
 * Shows a chat with customer service as a RecyclerView over mData. KeFuAdapter shares that list,
 * so every change to mData is followed by notifyDataSetChanged. KeFuPresenter supplies messages in
 * pages of mPageNuber: initData loads page 0 and the list scrolls to the bottom, and each scroll
 * to the top raises mPage and prepends the next page in showMessageList. Sending appends a type 1
 * entry marked loading and stores its index in commitPosition, and the presenter then calls
 * commitMessgeSuccess or commitMessgeOnFail, which clear loading on that entry. A CommitMesgeEvnet
 * resends the entry at the position it carries.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.KeFuAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.MessageBaen;
import com.belridor.huhushop.core.utils.RecycleViewScrollHelper;
import com.belridor.huhushop.event.CommitMesgeEvnet;
import com.belridor.huhushop.mycenter.contract.KeFuContract;
import com.belridor.huhushop.mycenter.presenter.KeFuPresenter;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.adapter.MultiTypeSupport;
import com.altador.framework.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeFuActivity extends BaseHHSActivity<KeFuPresenter> implements KeFuContract.KeFuView {

    @BindView(R.id.rcycl_list)
    RecyclerView rcyclList;
    @InjectPresenter
    KeFuPresenter mKeFuPresenter;
    @CheEdit
    @BindView(R.id.et_feeback)
    EditText etFeeback;
    @ControlBtnIsEnable
    @BindView(R.id.bt_commit_feeback)
    TextView btCommitFeeback;
    /**
     * Last visible adapter position, taken whenever the scroll state changes; showMessageList uses
     * it to place the list after a page is prepended.
     */
    private int mLastItemPosition;

    @Override
    protected void netErroRefresh() {
        // Retries the load after a network error with the current mPage, so a failed later page is
        // requested again rather than page 0.
        initData(null);
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("在线客服")
                .setRightIcon(R.mipmap.call_phone)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).build();
    }

    private KeFuAdapter mKeFuAdapter;
    /**
     * Page size passed to every getMessageList call.
     */
    int mPageNuber = 20;
    /**
     * Zero-based page index; while it is 0, onLoading shows no dialog and showMessageList scrolls
     * to the last item.
     */
    int mPage = 0;

    @Override
    protected void initView() {
        rcyclList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mKeFuAdapter = new KeFuAdapter(KeFuActivity.this, mData, new MultiTypeSupport<MessageBaen.MessageListBean>() {
            @Override
            public int getLayoutId(MessageBaen.MessageListBean item, int position) {
                // Type 1 entries, which onViewClicked creates for the user's own text, and type 2
                // entries get separate layouts; any other type yields 0.
                if (item.getMessageType() == 1) {
                    return R.layout.item_user_messge;
                } else if (item.getMessageType() == 2) {
                    return R.layout.item_kefu_messge;
                }
                return 0;
            }
        });
        rcyclList.setAdapter(mKeFuAdapter);


        // Loads the next page when the list reaches its top; mPage is raised first, so from page 0
        // the request is for page 1.
        new RecycleViewScrollHelper(new RecycleViewScrollHelper.OnScrollPositionChangedListener() {
            @Override
            public void onScrollToTop() {
                Log.e("onScrollToTop: ", "dsfasd");
                mPage++;
                mKeFuPresenter.getMessageList(KeFuActivity.this, mPage, mPageNuber);
            }

            @Override
            public void onScrollToUnknown(boolean isTop, boolean isBottom) {
                Log.e("onScrollToTop: ", "onScrollToUnknown" + isTop);
            }

            @Override
            public void onScrollToBottom() {

            }
        }).attachToRecycleView(rcyclList);


        rcyclList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a LinearLayoutManager can report visible positions, so other managers leave
                // mLastItemPosition unchanged.
                RecyclerView.LayoutManager manager1 = recyclerView.getLayoutManager();
                if (manager1 instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) manager1;
                    mLastItemPosition = manager.findLastVisibleItemPosition();
                    manager.findFirstVisibleItemPosition();
                }
            }
        });
    }

    @ShowLoadPage
    @Override
    protected void initData(Bundle savedInstanceState) {
        mKeFuPresenter.getMessageList(this, mPage, mPageNuber);
    }

    @Override
    public void onLoading() {
        // The first page shows no dialog, while later pages show the shared loading dialog.
        if (mPage != 0) {
            LoadingDialogUtils.getInstance().show();
        }
    }

    @Override
    public void onCommitMessgeIng() {

    }

    @Override
    public void onError(Exception e) {
        showErroPage();
    }

    @Override
    public void commitMessgeOnFail(Exception e) {
        // commitPosition is the index set by the last onViewClicked or onEvent; the entry is
        // flagged as failed and its loading state is cleared.
        MessageBaen.MessageListBean messageListBean = mData.get(commitPosition);
        messageListBean.setErro(true);
        messageListBean.setLoading(false);
        mKeFuAdapter.notifyDataSetChanged();
    }

    @Override
    public void commitMessgeSuccess() {
        MessageBaen.MessageListBean messageListBean = mData.get(commitPosition);
        messageListBean.setErro(false);
        messageListBean.setLoading(false);
        mKeFuAdapter.notifyDataSetChanged();
    }

    ArrayList<MessageBaen.MessageListBean> mData = new ArrayList<>();

    @Override
    public void showMessageList(MessageBaen baen) {
        isNetRequestOk();
        List<MessageBaen.MessageListBean> messageList = baen.getMessageList();
        // The page is reversed and then inserted at index 0, so with mData [x, y] and a page [c,
        // b, a] the list becomes [a, b, c, x, y].
        Collections.reverse(messageList);
        mData.addAll(0, messageList);
        if (mPage == 0) {
            rcyclList.scrollToPosition(mData.size() - 1);
        } else {
            Log.e("showMessageList: ", "showMessageList" + mLastItemPosition);
            // For later pages the target is mLastItemPosition plus the page size minus 2; for
            // example, 5 with 20 new items scrolls to 23.
            rcyclList.scrollToPosition(mLastItemPosition + messageList.size() - 2);
        }
        mKeFuAdapter.notifyDataSetChanged();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_kefu;
    }

    @OnClick(R.id.bt_commit_feeback)
    public void onViewClicked() {
        // Adds the typed text as a local type 1 entry, stamped with the current time and marked
        // loading, before the presenter sends it.
        MessageBaen.MessageListBean messageBaen = new MessageBaen.MessageListBean();
        messageBaen.setCreateTime(System.currentTimeMillis());
        messageBaen.setMessageContent(etFeeback.getText().toString());
        messageBaen.setMessageType(1);
        messageBaen.setLoading(true);
        mData.add(messageBaen);
        rcyclList.scrollToPosition(mData.size() - 1);
        // Index of the entry just appended, e.g. 9 when mData now holds 10 items; the commit
        // callbacks update the entry at this index.
        commitPosition = mData.size() - 1;
        mKeFuAdapter.notifyDataSetChanged();
        mKeFuPresenter.commitFeedback(KeFuActivity.this, etFeeback.getText().toString());
        // The input is cleared only after its text has been read for both the entry and the
        // request.
        etFeeback.setText("");

    }

    /**
     * Index in mData of the message whose send result is awaited; each new send or resend
     * overwrites it.
     */
    int commitPosition = 0;

    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof CommitMesgeEvnet) {
            // Resend: the event's position becomes commitPosition, the error flag is reset and
            // loading is set, then the stored content is sent again.
            commitPosition = ((CommitMesgeEvnet) event).getPosition();
            MessageBaen.MessageListBean messageBaen = mData.get(commitPosition);
            messageBaen.setErro(false);
            messageBaen.setLoading(true);
            mKeFuAdapter.notifyDataSetChanged();
            mKeFuPresenter.commitFeedback(KeFuActivity.this, messageBaen.getMessageContent());
        }
    }
}
