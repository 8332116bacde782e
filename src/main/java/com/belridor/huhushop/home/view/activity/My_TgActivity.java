/*
 * Lists paged account detail entries for account type 1 with pull-to-refresh and load-more,
 * working like My_HbSyActivity apart from its title and that type value. initView binds the
 * refresh listeners and an adapter over list, and initData requests page mPage of 5 entries from
 * the injected presenter. Each successful page is appended in getCustomerAccountDetailList.
 * onRefresh restarts from page 0 with an empty list, while onLoadMore moves on to the next page.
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

public class My_TgActivity extends BaseHHSActivity<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView,OnRefreshListener,OnLoadMoreListener {

    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    /**
     * Backing rows for the adapter; every change here is followed by notifyDataSetChanged so the
     * RecyclerView redraws.
     */
    private List<MyHbSyBean.DataBean.DetailListBean> list;
    private My_HbSyAdapter adapter;
    @InjectPresenter
    ChuangJianPresenter redenvelopeListPresenter;
    /**
     * Starts at 0. For example, a refresh followed by three load-mores sends pages 0, 1, 2 and 3
     * in turn.
     */
    private int mPage=0;
    private int mPageSize=5;


    /**
     * Empty: this screen uses only the detail-list reply of the shared contract.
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
                .setTitle("推广收益明细")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        list=new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new My_HbSyAdapter(this,list,R.layout.item_hb_syjilu);
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Account type 1 is passed here where My_HbSyActivity passes 2; the two empty strings and
        // the paging values are sent the same way in both.
        redenvelopeListPresenter.getCustomerAccountDetailList(this,"","", 1,mPage,mPageSize);
    }

    /**
     * Appends the page only when the code is "1000"; any other code goes to onError, which stops
     * the spinners and leaves the list unchanged.
     */
    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean data) {
        if (data.code.equals("1000")) {
            // Guards against the field having been cleared by the binding's unbind() before the
            // reply arrives.
            if (smarRefush!=null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }
            list.addAll(data.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void netErroRefresh() {
        // Re-requests the page held in mPage without resetting it.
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
        // The list is emptied before page 0 is requested because replies are appended, not merged.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getlayoutId() {
        // Shares its layout with My_HbSyActivity, so that layout must provide smar_refush and
        // wer_list.
        return R.layout.activity_yaoyiyao;
    }
}
