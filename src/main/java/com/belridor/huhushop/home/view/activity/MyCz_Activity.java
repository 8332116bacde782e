/*
 * Runs a top-up as a chain of presenter calls and view callbacks. A tap on the confirm button
 * checks the typed amount and asks the presenter to settle it. The settle callback keeps the
 * result and submits an order with its recharge, discount and payment amounts. The submit callback
 * opens PayActivity with the order id and the settled payment amount, then closes this screen.
 * mSettle is the state shared by the last two steps.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.home.presenter.ChuangJianPresenter;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 充值: tops up the ad balance. The amount is settled, a top-up order is submitted, and PayActivity
 * pays it as "充值支付".
 */
public class MyCz_Activity extends BaseHHSActivity<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView {

    @InjectPresenter
    ChuangJianPresenter chuangJianPresenter;
    private EditText et_money;
    /**
     * Set in the settle callback and read in the submit callback; the submit is requested only
     * from the settle callback, so this is always set by then.
     */
    private SettleCustomerBean mSettle;

    @Override
    public int getlayoutId() {
        return R.layout.activity_mycz;
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("充值").build();
    }

    @Override
    protected void initView() {
        et_money = findViewById(R.id.et_money);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = et_money.getText().toString().trim();
                // Empty input, or a value of 0 or below, stops here with a toast; "0" or "-5"
                // never reaches the presenter.
                if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
                    showToast("请输入充值金额");
                    return;
                }
                // The same whole amount is passed as both arguments; "50" becomes 50 and 50.
                chuangJianPresenter.settleCustomerChargeOrder(MyCz_Activity.this, Integer.parseInt(money), Integer.parseInt(money));
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void settleCustomerChargeOrder(SettleCustomerBean settleCustomerBean) {
        mSettle = settleCustomerBean;
        // Passes the settled amounts on unchanged, so the order uses what the settle step returned
        // rather than the typed value.
        chuangJianPresenter.submitCustomerChargeOrder(this, mSettle.getRechargeAmount(), mSettle.getDiscountAmount(), mSettle.getPaymentAmount(), "充值");
    }

    @Override
    public void submitCustomerChargeOrder(SubmitCustomerBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // All extras are strings under fixed keys; the amount comes from the settle result, not
        // from the text field.
        bundle.putString("订单Id", dataBean.getOrderId() + "");
        bundle.putString("订单金额", mSettle.getPaymentAmount());
        bundle.putString("订单支付说明", "充值支付");
        bundle.putString("订单超时时间", "");
        bundle.putString("商店名字", "充值");
        bundle.putString("商品个数", "1");
        bundle.putString("youhui", "");
        startActivity(PayActivity.class, bundle);
        // Closing here means that going back from the payment screen skips this form.
        finish();
    }

    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean dataBean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // Any presenter error shows its message as a toast, and the form stays open for another
        // try.
        showToast(e.getMessage());
    }
}
