/*
 * Shows the results of the presenter's customerSendRedenvelopeList request, page by page, in a
 * pull-to-refresh list. initData asks for page mPage with size mPageSize, and the answer comes
 * back through customerSendRedenvelopeList, which appends it to the list the adapter displays.
 * Pull-down refresh resets the page to 0 and empties the list before asking again, pull-up
 * load-more moves to the next page, and errors stop both spinners and show the error page. The
 * other contract callbacks are left empty here.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.My_HbAdapter;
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

public class My_FaSongFragment extends BaseHHSFragment<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView, OnRefreshListener, OnLoadMoreListener {
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * This fragment owns the list and hands it to the adapter, so items change only through this
     * list followed by notifyDataSetChanged.
     */
    private List<TianTzBean.DataBean.DetailListBean> list;
    private My_HbAdapter adapter;
    /**
     * Sent as is to the presenter together with mPageSize 5; after two load-mores its value is 2.
     */
    private int mPage = 0;
    private int mPageSize = 5;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earneveryday;
    }

    @Override
    protected void intTitle() {

    }
    @Override
    protected void initView(ViewGroup view) {
        list = new ArrayList<>();
        // This fragment acts as both listeners, so onRefresh and onLoadMore below drive the
        // paging.
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new My_HbAdapter(getActivity(), list, R.layout.my_hbjl);
        werList.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This always sends the current mPage; callers change the page first and then call this.
        redenvelopeListPresenter.customerSendRedenvelopeList(getActivity(), mPage, mPageSize, "", "", 0, 0);


    }

    @Override
    protected void netErroRefresh() {
        // Retries the same page, since mPage is not changed here.
        initData(null);

    }

    @Override
    public void onError(Exception e) {
        // Unbind may already have nulled the views when a late error arrives, hence the check.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void activitySignup(ActivitySignupBean bean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult entity) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean data) {
        // Any other code goes to onError, which stops the refresh or load-more spinner.
        if (data.code.equals("1000")) {
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Rows are appended without removing duplicates, so the refresh path must clear the
            // list first or the old rows stay.
            list.addAll(data.getDetailList());
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean detailBean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean hbGzBean) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean lingHbBean) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean data) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean data) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean entity) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadProoce(long i, long l) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean data) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean data) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: starting from page 0, one pull-up requests page 1, and its rows are added after
        // those of page 0.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        // Clearing before the request keeps the new page 0 from being added below the old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);

    }
}
