/*
 * Payment-password setup screen where the user types a password into PayPsdInputView and then
 * types it again to confirm. The widget's setting listener drives the flow. After the first full
 * entry, the hint text changes. A matching second entry sends the password to
 * BankVerifyCodeActivity and closes this screen. Each mismatch shows a toast, and the screen
 * closes once the reported count goes above three. applyBankSuccess, reached through
 * SettingBankPwdContract, reports the bound card and closes both VerifyBankActivity and this
 * screen.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.mycenter.contract.SettingBankPwdContract;
import com.belridor.huhushop.mycenter.presenter.SettingBankPwdPresenter;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.widget.PayPsdInputView;

/**
 * 设置密码
 */

public class SettingBankPwdActivity extends BaseHHSActivity<SettingBankPwdPresenter> implements SettingBankPwdContract.SettingBankPwdView{

    /**
     * Created and attached by the framework's presenter injection rather than constructed here.
     */
    @InjectPresenter
    SettingBankPwdPresenter mSettingBankPwdPresenter ;

    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.pay_input_pwd)
    PayPsdInputView payInputPwd;
    private ApplyBankRequestData mApplyBankRequestData;
    private boolean isflag = false;

    /**
     * 两次输入不一致时清空输入框
     */
    PayPsdInputView.onPasswordListener listener = new PayPsdInputView.onPasswordListener() {
        @Override
        public void onDifference(String oldPsd, String newPsd) {
            // On a mismatch between two entries, the widget gets its input type reset, its text
            // emptied and a redraw so the user starts over.
            payInputPwd.setInputType(3);
            payInputPwd.setText("");
            payInputPwd.invalidate();
        }

        @Override
        public void inputFinished(String inputPsd) {
        }

        @Override
        public void onEqual(String psd) {
        }
    };

    @Override
    public int getlayoutId() {
        return R.layout.activity_settingbankpwd;
    }


    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("设置密码")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {


    }


    @Override
    protected void initData(Bundle bundle) {


    }

    @Override
    protected void initView() {

        payInputPwd.setOnSettingListener(new PayPsdInputView.OnSettingListener() {
            @Override
            public void onOneInputComplet(String pwd) {
                // Appears after the first complete entry to ask for the confirming entry.
                tvDes.setText("请再次输入，以确认密码");
            }

            @Override
            public void onEqual(String pwd) {
                Bundle bundle = new Bundle();
                // The confirmed password is stored under the payment-password key, and the
                // receiving screen must read the same key.
                bundle.putString("支付密码",pwd);
                startActivity(BankVerifyCodeActivity.class,bundle);
                // Finishing here removes this screen from the back stack, so going back from
                // verification does not return to password entry.
                finish();
            }

            @Override
            public void onError(int cout) {
                Log.e("onEqual: ", ""+"错误次数"+cout);
                showToast("确认密码错误，请再次确认");
                // A reported count of 4 or more closes the screen; counts up to 3 only show the
                // toast.
                if(cout>3){
                    finish();
                }
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }


    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }



    @Override
    public void onError(Exception e) {

    }

    /**
     * 提交数据申请银行卡
     */
    private void applyBankCar(String pwd) {
        // Writes the password into the request object before the presenter call, so
        // mApplyBankRequestData must already be set when this runs.
        mApplyBankRequestData.payPasswd = pwd;
        mSettingBankPwdPresenter.applyBankCar(this,mApplyBankRequestData);

    }

    @Override
    public void applyBankSuccess() {
        showToast("绑定提现卡成功");
        // Closes VerifyBankActivity through the app's activity manager as well as this screen.
        AppManagerUtil.instance().finishActivity(VerifyBankActivity.class);
        finish();
    }

}
