/*
 * Wallet screen: initData asks MyMoneyPagePresenter for the customer wallet, and
 * showMoneyPackgeResult writes the balance into tvMoney. A failed request shows the base class
 * error page. The bill and red-packet texts open their own list screens without extras.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.mycenter.contract.MyMoneyPageContract;
import com.belridor.huhushop.mycenter.presenter.MyMoneyPagePresenter;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class MyMoneyPageActivity extends BaseHHSActivity<MyMoneyPagePresenter> implements MyMoneyPageContract.MyMoneyPageView {
    @InjectPresenter
    MyMoneyPagePresenter mMyMoneyPagePresenter;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_red_page)
    TextView tvRedPage;

    @Override
    protected void intTitle() {
        DefaultNavigationBar mainNavigationBar = new DefaultNavigationBar.Builder(this)
                .setTitle("我的钱包").build();
    }

    @Override
    protected void initView() {


    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // The result arrives later in showMoneyPackgeResult or onError; this method does not wait
        // for it.
        mMyMoneyPagePresenter.getCustomerWallet(this);
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onError(Exception e) {
        // The error page replaces the content, and netErroRefresh here does not retry the request.
        showErroPage();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_mymoneypage;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showMoneyPackgeResult(MoneyPackgeBean bean) {
        isNetRequestOk();
        // Adding an empty string turns the balance into its string form, so setText always
        // receives text.
        tvMoney.setText(bean.getBalance() + "");
    }

    @OnClick({R.id.tv_bill, R.id.tv_red_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bill:
                // A null bundle means BillActivity starts with no extras; RedPageListActivity is
                // started the same way below.
                startActivity(BillActivity.class,null);
                break;
            case R.id.tv_red_page:
                startActivity(RedPageListActivity.class,null);
                break;
        }
    }
}
