/*
 * Agent sign-up form. Pressing tv_ok checks the name and phone, then sends them to
 * SubmitAgentOrderPresenter together with province, city, county and code. The presenter returns
 * the created order through submitAgentOrder. That callback passes the order id and amount to
 * PayActivity in a bundle and then closes this form.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.OrderInfoAgentBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.league.contract.SubmitAgentOrderContract;
import com.belridor.huhushop.league.presenter.SubmitAgentOrderPresenter;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;

/**
 * 代理加盟: the join page's form. It submits an agent order and pays its fee in PayActivity as
 * "加盟费".
 */
public class FranchisorActivity extends BaseHHSActivity<SubmitAgentOrderPresenter> implements SubmitAgentOrderContract.SubmitAgentOrderContractView {

    @InjectPresenter
    SubmitAgentOrderPresenter submitAgentOrderPresenter;

    @Override
    public int getlayoutId() {
        return R.layout.activity_franchisor;
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("代理加盟").build();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values go through text, which trims them, so a name made only of spaces
                // counts as empty.
                String name = text(R.id.et_name);
                String mobile = text(R.id.et_phone);
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                } else if (!GeneralUtil.judgePhoneQual(mobile)) {
                    showToast("请输入正确的手机号");
                } else {
                    // Province, city, county and code are sent as typed, even when empty; only
                    // name and phone are validated.
                    submitAgentOrderPresenter.submitAgentOrder(FranchisorActivity.this, name, mobile, text(R.id.et_province),
                            text(R.id.et_city), text(R.id.et_county), text(R.id.et_code), "加盟费");
                }
            }
        });
    }

    private String text(int id) {
        // Assumes id names an EditText in activity_franchisor; any other view type makes the cast
        // throw ClassCastException.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void submitAgentOrder(OrderInfoAgentBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // Numbers travel as strings built with + "". The timeout and youhui entries are sent
        // empty, and the goods count is fixed at "1".
        bundle.putString("订单Id", dataBean.getOrderId() + "");
        bundle.putString("订单金额", dataBean.getPayAmount() + "");
        bundle.putString("订单支付说明", "加盟费");
        bundle.putString("订单超时时间", "");
        bundle.putString("商店名字", "代理加盟");
        bundle.putString("商品个数", "1");
        bundle.putString("youhui", "");
        startActivity(PayActivity.class, bundle);
        // finish takes the form off the back stack, so leaving PayActivity does not return to a
        // form whose order already exists.
        finish();
    }

    @Override
    public void agentWxpayPrepay(PayBean payBean) {

    }

    @Override
    public void showPayInfo(PayBean showPayInfo) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }
}
