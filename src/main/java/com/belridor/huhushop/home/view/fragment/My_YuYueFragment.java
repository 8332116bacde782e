/*
 * Shows a pull-to-refresh, paged list of self-made red envelopes (TianTzBean detail entries).
 * Tapping a row opens Hb_WebActivity with that row's detail URL. initData requests page mPage of 5
 * rows. It is called from onResume, when the fragment is shown again, on refresh, on load-more and
 * on retry. The reply arrives in customerSendRedenvelopeList, which replaces the list for page 0
 * and appends for later pages. Errors stop both spinners and show the error page; the other view
 * callbacks do nothing.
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

import org.json.JSONException;

/**
 * 自制红包列表
 */

public class My_YuYueFragment extends BaseHHSFragment<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set through the framework's presenter injection; every request in this fragment goes through
     * it.
     */
    @InjectPresenter
    RedenvelopeListPresenter listPresenter;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * 自制红包bean
     */
    private List<TianTzBean.DataBean.DetailListBean> ttzlist;
    private RedListAdapter2 adapter;
    /**
     * The page counter goes up on load-more, and each reply for a later page is appended to the
     * list.
     */
    private int mPage = 0;
    /**
     * Rows per request; page 1 with 5 per page covers rows 5 to 9.
     */
    private int mPageSize = 5;

    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView(ViewGroup rootView) {
        // A fresh list on each initView call; onHiddenChanged calls initView again, so the list
        // and adapter are both replaced then.
        ttzlist = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new RedListAdapter2(getActivity(), ttzlist, R.layout.item_red_list2);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle mBundle = new Bundle();
                // Passes the row's detail URL to the next activity under the key "url".
                mBundle.putString("url", ttzlist.get(position).getDetailUrl());
                startActivity(Hb_WebActivity.class, mBundle);
            }
        });
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //自制红包列表
        listPresenter.customerSendRedenvelopeList(getActivity(), mPage,mPageSize,"","",9, 0);

    }

    @Override
    protected void netErroRefresh() {
        initData(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // initView builds a new list and adapter each time the fragment is shown again, so the
            // item click listener is set up again on the new list, and loading starts again from
            // page 0.
            initView(mRootView);
            mPage = 0;
            initData(null);
        }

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
    public void onResume() {
        super.onResume();
        // Asks for the current mPage. If it is 0 the reply replaces the list; if load-more had
        // moved it to 2, page 2 is appended.
        initData(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_earneveryday;
    }

    @Override
    public void uploadImageSuccess(UploadFileBean result) throws JSONException {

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
        // Any code other than "1000" goes to onError, which stops the spinners; the list stays.
        if (bean.code.equals("1000")) {
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Clearing before addAll makes a first-page reply replace the list; a null detail list
            // would throw after the clear, leaving the list empty.
            if (mPage == 0) {
                ttzlist.clear();
            }
            ttzlist.addAll(bean.getDetailList());
            adapter.notifyDataSetChanged();
        }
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so a retry through netErroRefresh asks for the same page.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        // Emptied right away so the old rows leave the screen before the reply arrives; the
        // reply's page-0 clear then finds nothing left to remove.
        ttzlist.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean bean) {

    }

}
