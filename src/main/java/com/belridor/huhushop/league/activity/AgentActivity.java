/*
 * Screen listing the personal agents the user invited, with a total count and a total amount shown
 * above the list. initData asks AgetPresenter for the data. The getInviteAgent callback then fills
 * the two text views and appends the returned entries to the list that AgentAdapter already wraps.
 * The merchant, loading and error callbacks are empty.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.AgentAdapter;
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
 * 代理
 */
public class AgentActivity extends BaseHHSActivity<AgetPresenter> implements AgetContract.AgetContractView {

    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_money)
    TextView tv_money;
    private AgentAdapter adapter;
    /**
     * This list is shared with AgentAdapter. Rows are added to this same instance and then redrawn
     * with notifyDataSetChanged, so assigning a new list to this field would disconnect it from
     * the adapter.
     */
    private List<GetInviteMerchantBean.MerchantList> list =new ArrayList<>();
    @InjectPresenter
    AgetPresenter agetPresenter;
    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("我邀请的个人代理").build();
    }

    @Override
    protected void initView() {
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AgentAdapter(this, list, R.layout.item_geren_daili);
        werList.setAdapter(adapter);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
agetPresenter.getInviteAgent(this);
    }

    @Override
    public void getInviteAgent(GetInviteMerchantBean.DataBean results) {
        // Only a result whose code is "1000" updates the screen; other codes leave it unchanged.
        // Entries are appended after any rows already in the list rather than replacing them.
        if(results.code.equals("1000")){
            tv_count.setText(results.getCount());
            tv_money.setText(results.getSumPrice());
            list.addAll(results.getDetailList());
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getInviteMerchant(GetInviteMerchantSBean.DataBean results) {

    }

    @Override public void onLoading() {

    }

    @Override public void onError(Exception e) {

    }

    @Override protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_agent;
    }


}
