/*
 * Lists the merchants the user invited. initView gives MerchantAdapter the list field. initData
 * asks AgetPresenter for the data. getInviteMerchant then shows the count and total and appends
 * the merchants to that same list before notifying the adapter. Rows appear only because that list
 * object is changed in place, so the field must never be reassigned.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import butterknife.BindView;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.MerchantAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.GetInviteMerchantBean;
import com.belridor.huhushop.bean.GetInviteMerchantSBean;
import com.belridor.huhushop.league.contract.AgetContract;
import com.belridor.huhushop.league.presenter.AgetPresenter;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import java.util.ArrayList;
import java.util.List;

/**
 * 我邀请的商户
 */
public class MerchantActivity extends BaseHHSActivity<AgetPresenter> implements AgetContract.AgetContractView {

    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private MerchantAdapter adapter;
    /**
     * Handed to MerchantAdapter in initView and filled in place afterwards; the adapter and this
     * activity share the one instance.
     */
    private List<GetInviteMerchantSBean.DataBean.MerchantListBean> list = new ArrayList<>();
    @InjectPresenter
    AgetPresenter agetPresenter;

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("我邀请的商户").build();
    }

    @Override
    protected void initView() {
        // Layout manager and adapter are set in initView, before initData starts the request that
        // fills the list.
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MerchantAdapter(this, list, R.layout.item_tuiguang_shanghu);
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        agetPresenter.getInviteMerchant(this);
    }

    @Override
    public void getInviteAgent(GetInviteMerchantBean.DataBean results) {

    }

    @Override
    public void getInviteMerchant(GetInviteMerchantSBean.DataBean results) {
        tv_count.setText(results.getCount());
        tv_money.setText(results.getSumPrice());
        // Appends without clearing first, so a second result delivered to this screen would list
        // the merchants twice.
        list.addAll(results.getMerchantList());
        adapter.notifyDataSetChanged();
    }

    @Override public void onLoading() {

    }

    @Override public void onError(Exception e) {

    }

    @Override protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        // The layout is activity_agent. It must contain wer_list, tv_count and tv_money, or the
        // @BindView fields cannot be bound.
        return R.layout.activity_agent;
    }
}
