/*
 * Shows a pull-to-refresh, paged list of received red envelopes. initView creates the list and
 * adapter. initData asks RedenvelopeListPresenter for page mPage of size mPageSize, and the
 * presenter's answer arrives in yilingqulist, which appends the rows and redraws. Refresh resets
 * the page to 0 and empties the list first; load-more advances the page. Errors stop both spinners
 * and show the error page, and the other view callbacks do nothing here.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.My_ShouAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已领取红包列表
 */

public class My_ShouFragment extends BaseHHSFragment<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set through the framework's presenter injection; initData calls it, so it has to be in place
     * before the first request.
     */
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    /**
     * 已领红包
     */
    private List<ShouHbBean.DataBean.RedenvelopeListBean> list;
    private My_ShouAdapter adapter;
    /**
     * Zero-based page index: refresh sets it to 0 and load-more adds 1, so after two load-mores
     * the next request asks for page 2.
     */
    private int mPage = 0;
    /**
     * Rows asked for per request; with 5 per page, page 2 covers rows 10 to 14.
     */
    private int mPageSize = 5;
    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView(ViewGroup rootView) {
        // Created before the adapter and before any request, because onRefresh and yilingqulist
        // both use it.
        list = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new My_ShouAdapter(getActivity(), list, R.layout.my_hbjl);
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //已领取列表
        redenvelopeListPresenter.yilingqulist( getActivity(), mPage,mPageSize,"","", 0);

    }

    @Override
    protected void netErroRefresh() {
        // Retries the current mPage rather than page 0.
        initData(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earneveryday;
    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult result) {

    }

    @Override
    public void checkVerifyImageList(BaseResult result) {

    }

    @Override
    public void activitySignup(ActivitySignupBean result) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean result) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean result) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean result) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean bean) {

    }

    @Override
    public void redenvelopeReport(BaseResult result) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean bean) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean bean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean bean) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean bean) {

    }
    @Override
    public void uploadImageSuccess(UploadFileBean result) {

    }

    @Override
    public void onError(Exception e) {
        // The views can be null when a reply arrives after the binding's unbind has cleared them.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadProoce(long count, long current) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so a retry through netErroRefresh asks for this
        // same advanced page.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        // Emptied here because yilingqulist only appends, so the first-page reply would otherwise
        // follow the old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean bean) {
        // Only code "1000" is handled; any other code goes to onError, which stops the refresh
        // and load-more spinners, and a null code throws here.
        if (bean.code.equals("1000")) {
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Appends in arrival order; with two pages of 5 the list holds 10 rows.
            list.addAll(bean.getRedenvelopeList());
            adapter.notifyDataSetChanged();
        }
    }

}
