/*
 * Shows a paged list of shake red envelopes and opens a detail screen for a tapped row. initView
 * connects the refresh layout and adapter to ttzlist. initData asks the presenter for page mPage
 * of mPageSize rows at the current location, and the presenter answers through
 * receiveRedenvelopeList or onError. onRefresh starts over from page 0, onLoadMore moves one page
 * on, and onResume triggers a refresh through the refresh layout. The other contract callbacks are
 * left empty here.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.YaoAdapter;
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

/**
 * 摇一摇
 */
public class YaoYiYaoActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener
{
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;

    /**
     * Page index sent with each request, starting at 0; onRefresh resets it, onLoadMore raises it
     * and onError lowers it, never below 0.
     */
    private int mPage = 0;
    /**
     * Number of rows asked for in each request.
     */
    private int mPageSize = 5;

    /**
     * Rows on screen; the same list is given to the adapter and read by the click listener, so it
     * is changed in place rather than replaced.
     */
    private List<TianTzBean.DataBean.DetailListBean> ttzlist;
    private YaoAdapter adapter;

    @Override
    public int getlayoutId() {
        return R.layout.activity_yaoyiyao;
    }

    @Override
    protected void parseIntent(Bundle bundle)
    {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("摇一摇红包")
                .build();
    }

    @Override
    protected void initView() {
        // Created before the adapter because the adapter is built over this list.
        ttzlist = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new YaoAdapter(this, ttzlist, R.layout.item_yyyhb);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Only the tapped row's redenvelopeId is passed on, under the key "redenvelopeId";
                // the position must match an index in ttzlist.
                bundle.putInt("redenvelopeId", ttzlist.get(position).getRedenvelopeId());
                YaoYiYaoActivity.this.startActivity(YaoXiangQingActivity.class, bundle);
            }
        });
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle bundle) {
        //摇一摇红包列表
        LocationEvnet evnet = HuHuApplication.getmCurrentLocation();
        // Sends the page and size, two empty strings, 103, 0, an empty string, and the coordinates
        // turned into strings by concatenation. The bundle is never read, so onLoadMore and
        // onRefresh can pass null.
        redenvelopeListPresenter.receiveRedenvelopeList(this,mPage,mPageSize,"","",103,0,""+evnet.latitude,""+evnet.lontitude);
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e)
    {
        // The field is null once the view binding's unbind has run; both finish calls are made
        // because the failed request may have been a refresh or a load-more.
        if(smarRefush != null)
        {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        // A failed load-more asks for the same page the next time.
        if(mPage > 0)
        {
            mPage--;
        }
    }


    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean bean)
    {
        // Only code "1000" counts as success; any other code leaves the list untouched and goes to
        // onError, which stops the refresh or load-more spinner.
        if(bean.code.equals("1000"))
        {
            if(smarRefush != null)
            {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Appends; a page 0 response replaces the old rows, so overlapping page 0 requests do
            // not repeat them. A null detail list would throw here.
            if (mPage == 0) {
                ttzlist.clear();
            }
            ttzlist.addAll(bean.getDetailList());
            // Redraws every row because the list may have been both cleared and appended to.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        // Advances the page before the request; onError moves it back if the request fails.
        mPage++;
        // Requests the newly advanced page, e.g. page 2 after pages 0 and 1 are shown.
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // Resetting the page first makes the response take the clear-then-append path for page 0.
        mPage = 0;
        // Empties the list at once so stale rows vanish while the page 0 request is in flight.
        ttzlist.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void receiveRedenvelope(LingHbBean bean)
    {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean bean)
    {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean bean)
    {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean bean)
    {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean bean)
    {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean bean)
    {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFile)
    {

    }

    @Override
    public void uploadImageError(Exception e)
    {

    }

    @Override
    public void uploadProoce(long currentLength, long totalLength)
    {

    }

    @Override
    public void uploadpre()
    {

    }


    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean bean)
    {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean bean)
    {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void activitySignup(ActivitySignupBean bean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the foreground, so the list is reloaded from page 0
        // through onRefresh.
        smarRefush.autoRefresh();
    }
}
