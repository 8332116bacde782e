/*
 * Shows a paged, pull-to-refresh list of red envelope entries and opens a detail screen for the
 * tapped one. SmartRefreshLayout drives the paging: onRefresh resets to page 0 and onLoadMore
 * advances mPage, and both end in initData, which sends the current location, page and page size
 * to RedenvelopeListPresenter. Results return through receiveRedenvelopeList, which fills ttzlist,
 * the list the adapter was built on, while onError stops the indicators and rewinds the page.
 * onResume triggers a refresh, so the list reloads from page 0 each time the screen comes back to
 * the front.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.QhbAdapter;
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

public class QHBActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView,OnRefreshListener, OnLoadMoreListener{

    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    private QhbAdapter adapter;
    /**
     * Rows shared by the adapter and the click handler. The list is assigned only in initView and
     * is changed in place afterwards, so both keep referring to the same list.
     */
    List<TianTzBean.DataBean.DetailListBean> ttzlist;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * Paging state sent with every request: mPage starts at 0 and is moved by onRefresh,
     * onLoadMore and onError, while mPageSize stays 5.
     */
    private int mPage=0,mPageSize=5;

    @Override
    public int getlayoutId() {
        return R.layout.activity_earneveryday;
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("抢红包")
                .build();
    }

    @Override
    protected void initView() {
        ttzlist = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on ttzlist itself, which is why each change to ttzlist below is
        // followed by notifyDataSetChanged.
        adapter = new QhbAdapter(this,ttzlist,R.layout.item_qhb);
        werList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The position comes from the adapter, so it picks the right row only while
                // ttzlist and the adapter's rows line up; the id is passed to the detail screen
                // under "redenvelopeId".
                bundle.putInt("redenvelopeId",ttzlist.get(position).getRedenvelopeId());
                startActivity(QHB_XianQingActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The location is read at each request, so every refresh or load-more sends the location
        // the application holds at that moment; latitude and longitude become strings by
        // concatenation with an empty string.
        LocationEvnet mCurrentLocation = HuHuApplication.getmCurrentLocation();
        // Every request, first page or later, goes through here; only mPage changes between calls,
        // and the other arguments are fixed.
        redenvelopeListPresenter.receiveRedenvelopeList(this,mPage,mPageSize,"","",102,1,""+mCurrentLocation.latitude,""+mCurrentLocation.lontitude);
    }

    @Override
    public void onError(Exception e) {
        // The field is null before binding or after unbind clears it, so the indicators are
        // stopped only while the view is bound.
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
    public void receiveRedenvelope(LingHbBean lingHbBean) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean bean) {
        // Responses with any other code leave ttzlist and the adapter untouched.
        if (bean.code.equals("1000")){
            if (smarRefush !=null){
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            List<TianTzBean.DataBean.DetailListBean> detailList = bean.getDetailList();
            // Results are appended; a page 0 response replaces the old rows, so overlapping page 0
            // requests do not repeat them.
            if (mPage == 0) {
                ttzlist.clear();
            }
            // notifyDataSetChanged redraws every row because one response can both remove and add
            // rows.
            ttzlist.addAll(detailList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean dataBean) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long bytesRead, long contentLength) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean hbGzBean) {

    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBean) {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean bean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh makes the layout call onRefresh, so each return to this screen starts again
        // from page 0.
        smarRefush.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request; onError moves it back if the request fails, so
        // a later load-more asks for it again.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The list is cleared here as well as on the page 0 response, so the screen empties at
        // once instead of showing old rows until the response arrives. For example, after pages 0
        // and 1 (up to 10 rows), a pull empties the list and page 0 fills it again.
        mPage = 0;
        ttzlist.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }
}
