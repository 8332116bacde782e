/*
 * Lists red-envelope entries in pages of five, fed by the injected presenter. A refresh resets
 * mPage to 0 and clears the list; a load-more advances mPage; both resend the same request through
 * initData. Results land in receiveRedenvelopeList, which appends them into ttzlist, the list the
 * adapter also displays. Every onResume starts a refresh, and tapping a row opens the detail
 * screen for that row's redenvelopeId.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.EarnEveryAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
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
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class EarnEveryDayActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Zero-based page sent with each request. Only page 0 responses clear the list before adding
     * rows.
     */
    private int mPage = 0;
    /**
     * Rows requested per page. Page 2 with size 5 asks for the third group of five.
     */
    private int mPageSize = 5;

    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * This one instance is shared with the adapter, so the code clears and refills it in place and
     * never reassigns it after initView.
     */
    List<TianTzBean.DataBean.DetailListBean> ttzlist;
    private EarnEveryAdapter adapter;

    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;


    @Override
    public int getlayoutId() {
        return R.layout.activity_earneveryday;

    }

    @Override
    protected void intTitle() {

        new DefaultNavigationBar
                .Builder(this)
                .setTitle("天天赚红包")
                .build();
    }

    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    protected void initView() {

        // Created before the adapter so the adapter receives this exact list.
        ttzlist = new ArrayList<>();

        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EarnEveryAdapter(this, ttzlist, R.layout.item_earnevery_day);
        werList.setAdapter(adapter);

        // position indexes ttzlist directly, which holds because the adapter shows this same list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Bundle bundle=new Bundle();
                bundle.putInt("redenvelopeId",ttzlist.get(position).getRedenvelopeId());
                startActivity(EarnEveryXiangQingActivity.class,bundle);

            }
        });


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        LocationEvnet mCurrentLocation = HuHuApplication.getmCurrentLocation();

        // Page and size vary between calls; the other arguments are the same on every request.
        // Coordinates are sent as strings by concatenating with "".
        redenvelopeListPresenter.receiveRedenvelopeList(this, mPage, mPageSize, "", "", 101, 1, mCurrentLocation.latitude + "", mCurrentLocation.lontitude + "");

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBean) {


    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBean) {

        // Only a "1000" code reaches here, stops the refresh and load-more spinners and appends
        // results; any other code goes to onError. dataBean.code must be non-null here.
        if (dataBean.code.equals("1000")) {
            // Guards calls that arrive when the refresh layout field is not set.
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Appending rather than replacing is what makes paging accumulate; a page 0 response
            // replaces the old rows, so overlapping page 0 requests do not repeat them.
            if (mPage == 0) {
                ttzlist.clear();
            }
            ttzlist.addAll(dataBean.getDetailList());
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void receiveRedenvelope(LingHbBean lingHbBean) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean dataBean) {
        // The other view callbacks, this one included, belong to the contract and do nothing on
        // this screen.
        if (dataBean.code.equals("1000")) {
        }
    }

    /**
     * Stops both spinners so a failed request does not leave the indicator running.
     */
    @Override
    public void onError(Exception e) {
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        // A failed load-more asks for the same page the next time.
        if (mPage > 0) {
            mPage--;
        }

    }

    @Override
    public void onLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh runs onRefresh, so each return to this screen reloads from page 0.
        smarRefush.autoRefresh();
    }

    /**
     * Clears and redraws at once so old rows vanish before the reply. The page 0 reply then fills
     * the list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        mPage = 0;
        ttzlist.clear();
        adapter.notifyDataSetChanged();
        initData(null);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


        // Page moves forward before the request; onError moves it back if the request fails. For
        // example, after two load-mores, mPage is 2.
        mPage++;
        // Reuses initData, which reads mPage at call time, so the incremented page is the one
        // requested.
        initData(null);

    }


    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {

    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBean) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean hbGzBean) {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long current, long total) {


    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean dataBean) {

    }
}
