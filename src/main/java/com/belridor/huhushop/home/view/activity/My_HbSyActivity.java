/*
 * Shows a paged list of account detail entries for account type 2, with pull-to-refresh and
 * load-more. initView attaches the SmartRefreshLayout listeners and a RecyclerView adapter over
 * list. initData asks the injected presenter for page mPage of mPageSize entries, and each reply
 * arrives in getCustomerAccountDetailList, which appends the rows. onRefresh resets mPage to 0 and
 * empties the list before fetching, onLoadMore advances mPage, and netErroRefresh re-requests the
 * current page.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.My_HbSyAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.home.presenter.ChuangJianPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class My_HbSyActivity extends BaseHHSActivity<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView,OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    /**
     * Rows shown by the adapter. The list is handed to the adapter in initView, and every change
     * made to it here is followed by notifyDataSetChanged.
     */
    private List<MyHbSyBean.DataBean.DetailListBean> list;
    private My_HbSyAdapter adapter;
    @InjectPresenter
    ChuangJianPresenter redenvelopeListPresenter;
    /**
     * Page index sent with each request. It starts at 0, onRefresh resets it to 0 and each
     * onLoadMore adds 1, so after two load-mores the request asks for page 2 with mPageSize 5.
     */
    private int mPage=0;
    private int mPageSize=5;


    /**
     * Only the detail-list callback of the shared ChuangJianView contract is used here; the
     * settle, submit and wallet callbacks stay empty.
     */
    @Override
    public void settleCustomerChargeOrder(SettleCustomerBean data) {

    }

    @Override
    public void submitCustomerChargeOrder(SubmitCustomerBean.DataBean data) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean data) {

    }

    @Override
    protected void intTitle() {
       DefaultNavigationBar bar = new DefaultNavigationBar.Builder(this)
                .setTitle("红包收益明细")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The list has to exist before the adapter is built and before the first reply arrives,
        // because the callback appends to it.
        list=new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new My_HbSyAdapter(this,list,R.layout.item_hb_syjilu);
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every call fetches the page held in mPage, so callers set mPage first; accountType()
        // selects this screen's entries.
        redenvelopeListPresenter.getCustomerAccountDetailList(this,"","", accountType(),mPage,mPageSize);
    }

    /**
     * The account type listed here: 2 is red-envelope income.
     */
    protected int accountType() {
        return 2;
    }

    /**
     * Appends the returned page to the list; a response whose code is not "1000" goes to onError,
     * which stops the refresh or load-more spinner.
     */
    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean data) {
        if (data.code.equals("1000")) {
            // The view binding's unbind() sets smarRefush to null, so a reply that lands after
            // that skips the spinner calls instead of throwing.
            if (smarRefush!=null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            // Rows are appended, not replaced; onRefresh is what clears the list before page 0 is
            // fetched again.
            list.addAll(data.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void netErroRefresh() {
        // Retries with the current mPage, so a failed load-more is requested again at the same
        // page rather than from page 0.
        initData(null);
    }

    @Override
    public void onError(Exception e) {
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage=mPage+1;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage=0;
        // Clearing and notifying before the request removes the old rows at once, so page 0 is not
        // appended after stale entries.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getlayoutId() {
        // The layout must contain the smar_refush and wer_list views that the view binding looks
        // up; My_TgActivity uses the same layout.
        return R.layout.activity_yaoyiyao;
    }
}
