/*
 * Shows the user's favorited merchants in a pull-to-refresh list built from two presenter requests
 * made in sequence. getFavoriteInList fetches the first group in a single page. Its success
 * handler replaces mData, tags each item dataType "0" and then chains getFavoriteOutList, whose
 * paged results are appended with dataType "1". Refresh, the network-error retry and every event
 * received reset mPage to 0 and restart this chain, while load-more only advances mPage and
 * fetches the next page of the second group. Both requests read the location and city kept on the
 * application singleton.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.EnshrineAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.event.MainActivityChangPageEvnent;
import com.belridor.huhushop.event.SelectPointEvent;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.mycenter.contract.EnshrineContract;
import com.belridor.huhushop.mycenter.presenter.EnshrinePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * this package is com.belridor.huhushop.mycenter.view.activity,and the class name is EnshrineActivity.
 * 我的收藏
 */
public class EnshrineActivity extends BaseHHSActivity<EnshrinePresenter> implements OnRefreshListener, OnLoadMoreListener, EnshrineContract.EnshrineView {
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @InjectPresenter
    EnshrinePresenter mEnshrinePresenter;
    /**
     * Passed to the adapter at creation and only changed in place (cleared, appended), with
     * notifyDataSetChanged after each change.
     */
    private List<ShopStoreListBane.MerchantListBean> mData = new ArrayList<>();
    private EnshrineAdater mEnshrineAdater;
    /**
     * Zero-based page index used by the second request; the first request also receives it but
     * always asks for Integer.MAX_VALUE rows.
     */
    private int mPage = 0;
    /**
     * Page size for the second group: 20 rows per load-more.
     */
    private int mPageNuber = 20;

    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    protected void netErroRefresh() {
        mPage = 0;
        initData(null);
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("我的收藏").build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_enshrine;
    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mEnshrineAdater = new EnshrineAdater(this, mData, R.layout.item_enshrine_layout);
        mEnshrineAdater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Bundle bundle = new Bundle();
                // The clicked merchant's ID travels to ShopStoreActivity under the "商户ID" key.
                bundle.putInt("商户ID", mData.get(position).getMerchantId());
                startActivity(ShopStoreActivity.class, bundle);
            }
        });
        werList.setAdapter(mEnshrineAdater);
        // The empty view's button posts a page-change event with index 0 for the main screen and
        // closes this screen.
        werList.getEmptyViewById(R.id.tv_goto_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainActivityChangPageEvnent(0));
                finish();
            }
        });
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        getFavoriteInList();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // The views can be null once unbound. Both spinners are finished here because the same
        // error path serves refresh and load-more.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        getFavoriteInList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only the second group is fetched, so the first group's rows and earlier pages stay in
        // mData and the new page is appended.
        mPage++;
        getFavoriteOutList();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // A picked location is written to the singleton before the reload below, so the new
        // requests use the new point.
        if (event instanceof SelectPointEvent) {
            SuggestionResult.SuggestionInfo info = ((SelectPointEvent) event).suggestionInfo;
            HuHuApplication.getInstance().latitude = info.pt.latitude;
            HuHuApplication.getInstance().lontitude = info.pt.longitude;
            HuHuApplication.getInstance().city = info.city;

        }
        // Runs for every event type, not only SelectPointEvent, so any event rebuilds the list
        // from page 0.
        mPage = 0;
        initData(null);

    }

    @Override
    public void showFavoriteInListSuccess(ShopStoreListBane result) {
        // This is the only place the list is emptied, so refresh and reload replace the old rows
        // instead of duplicating them.
        mData.clear();
        List<ShopStoreListBane.MerchantListBean> merchantList = result.getMerchantList();
        for (int i = 0; i < merchantList.size(); i++) {
            ShopStoreListBane.MerchantListBean merchantListBean = merchantList.get(i);
            // Flags the first row of the first group so the adapter can treat it specially.
            if (i == 0) {
                merchantListBean.isFirst = true;
            }
            merchantListBean.dataType = "0";
        }
        mData.addAll(merchantList);
        // The second request is only sent after the first succeeds, so the "0" rows always come
        // before the "1" rows in mData.
        getFavoriteOutList();
    }

    private void getFavoriteInList() {

        // With a latitude of exactly 0 no request is sent; the refresh spinner is finished and
        // the list stays as it was.
        if (HuHuApplication.getInstance().latitude != 0) {
            // Integer.MAX_VALUE as the page size asks for the whole first group at once.
            mEnshrinePresenter.getFavoriteInList(this, HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude, mPage, Integer.MAX_VALUE, HuHuApplication.getInstance().cityCode, HuHuApplication.getInstance().city);
        } else if (smarRefush != null) {
            smarRefush.finishRefresh();
        }

    }

    private void getFavoriteOutList() {

        mEnshrinePresenter.getFavoriteOutList(this, HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude, mPage, mPageNuber, HuHuApplication.getInstance().cityCode, HuHuApplication.getInstance().city);
    }

    @Override
    public void showFavoriteOutListSuccess(ShopStoreListBane result) {
        // Tells the base activity the request succeeded before the list is updated.
        isNetRequestOk();
        if (smarRefush != null) {
            smarRefush.finishRefresh();
            smarRefush.finishLoadMore();
        }

        List<ShopStoreListBane.MerchantListBean> merchantList = result.getMerchantList();
        for (int i = 0; i < merchantList.size(); i++) {
            ShopStoreListBane.MerchantListBean merchantListBean = merchantList.get(i);
            // The first row of the second group is flagged only on page 0. For example, on page 1
            // the new first row is the 21st row of the group, and it stays unflagged.
            if (i == 0 && mPage == 0) {
                merchantListBean.isFirst = true;
            }
            merchantListBean.dataType = "1";
        }
        mData.addAll(merchantList);
        // Checked after the append, so the empty view appears only when both groups returned
        // nothing.
        werList.isShowEmptyPage();
        mEnshrineAdater.notifyDataSetChanged();
    }

}
