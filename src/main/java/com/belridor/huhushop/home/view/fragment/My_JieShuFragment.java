/*
 * Shows a paged, scrollable list of entries fetched through
 * RedenvelopeListPresenter.customerSendRedenvelopeList, with a fixed type argument of 2 and five
 * rows per page. initView builds the backing list and its adapter and registers this fragment for
 * refresh and load-more. initData requests page mPage, and results are handled in
 * customerSendRedenvelopeList, which appends rows, or in onError. initView must have run before
 * any result arrives, because the callback writes into ttzlist and adapter. Tapping a row opens
 * Hb_WebActivity with that row's detail URL.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.RedListAdapter2;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.home.view.activity.Hb_WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class My_JieShuFragment extends BaseHHSFragment<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @InjectPresenter
    RedenvelopeListPresenter listPresenter;
    /**
     * Zero-based page index sent with each request. onRefresh and onHiddenChanged set it to 0 and
     * onLoadMore increments it, so after two load-mores it is 2.
     */
    private int mPage = 0;
    private int mPageSize = 5;


    /**
     * Rows behind the adapter: every page's results are appended here, onRefresh empties it, and
     * the click handler indexes into it by adapter position.
     */
    private List<TianTzBean.DataBean.DetailListBean> ttzlist;
    private RedListAdapter2 adapter;


    @Override
    protected void initView(ViewGroup mRootView) {
        // A new list is made on every call, so when onHiddenChanged reruns initView the old rows
        // are dropped. The adapter below is rebuilt on this same list, which keeps the two paired.
        ttzlist = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);

        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter is given ttzlist itself; later addAll and clear change that list and then
        // call notifyDataSetChanged on this adapter.
        adapter = new RedListAdapter2(getActivity(), ttzlist, R.layout.item_red_list2);
        werList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The clicked position indexes ttzlist, and that row's detail URL is passed to
                // Hb_WebActivity under the key "url".
                bundle.putString("url", ttzlist.get(position).getDetailUrl());
                startActivity(Hb_WebActivity.class, bundle);
            }
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests page mPage of mPageSize rows. The two strings are empty and the trailing ints
        // are fixed at 2 and 0, so only mPage changes between calls.
        listPresenter.customerSendRedenvelopeList(getActivity(), mPage, mPageSize, "", "", 2, 0);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain wer_list and smar_refush, since the view binding looks both up
        // as required views.
        return R.layout.activity_earneveryday;

    }

    /**
     * 是否在主界面隐藏了显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again rebuilds the list, the adapter and the listeners, then
            // reloads from page 0.
            initView(mRootView);
            mPage = 0;
            initData(null);
        }
    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void netErroRefresh() {
        // Retries the current mPage without clearing ttzlist.
        initData(null);
    }

    @Override
    public void activitySignup(ActivitySignupBean data) {

    }

    @Override
    public void checkVerifyImageList(BaseResult data) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean data) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean data) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult data) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean data) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean data) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean data) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean data) {

    }

    @Override
    public void redenvelopeReport(BaseResult data) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean data) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean data) {

    }

    @Override
    public void uploadProoce(long bytesWrite, long totalSize) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void onError(Exception e) {
        // unbind sets smarRefush to null, so an error that arrives after that skips the
        // indicators.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        // All presenter errors finish the refresh and load-more indicators and swap in the error
        // page.
        showErroPage();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean data) {
        // Only a result whose code equals "1000" is applied; any other code leaves the list as it
        // was.
        if (data.code.equals("1000")) {
            if (smarRefush != null){
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Rows are appended, so pages accumulate: page 0 with 5 rows then page 1 with 5 rows
            // leaves 10.
            ttzlist.addAll(data.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the first load-more after page 0 asks for
        // page 1.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        // The list is cleared before the request so the new page 0 is not appended after old rows.
        // Notifying at once keeps the RecyclerView from showing rows whose positions no longer
        // exist in ttzlist.
        ttzlist.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }
}
