/*
 * Confirms a payment password with an SMS code. The password arrives in the intent; the user's
 * mobile number is read from stored user info JSON and shown masked. The verification button asks
 * the presenter to send a code. The presenter's verifyCodeResult then stores the verify id and
 * starts the countdown, while showReGetVerifyCode resets the button. The next button sends the
 * password, code and verify id to setPayPasswd, and on success this screen and TuiGuangActivity
 * both close.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.mycenter.contract.BankVerifyCodeContract;
import com.belridor.huhushop.mycenter.presenter.BankVerifyCodePresenter;
import com.google.gson.Gson;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.widget.VerificationButton;

public class BankVerifyCodeActivity extends BaseHHSActivity<BankVerifyCodePresenter> implements BankVerifyCodeContract.BankVerifyCodeView {


    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.et_iput_code)
    @CheEdit
    EditText etIputCode;
    @BindView(R.id.btn_verification)
    VerificationButton btnVerification;
    @BindView(R.id.tv_next)
    @ControlBtnIsEnable
    TextView tvNext;
    @InjectPresenter
    BankVerifyCodePresenter mBankVerifyCodePresenter;

    /**
     * Parsed once in initView and read again whenever a code is requested.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Set only by verifyCodeResult, so it stays null until a code request has been answered.
     */
    private String mVerifyId;
    private String mPwd;

    @Override
    protected void parseIntent(Bundle bundle) {
        mPwd = bundle.getString("支付密码");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("手机短信验证")
                .build();
    }

    @Override
    protected void initView() {
        // The stored user info is JSON and is parsed with Gson each time the view is set up.
        String userInfo = (String) getParam("用户信息", "");
        mUserInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        String mobile = mUserInfoBean.getCustomInfo().getMobile();
        // Masks the middle digits: "12345678901" gives "123" and "8901", shown as 123****8901. The
        // mobile needs at least four characters, or substring throws.
        String headMobile = mobile.substring(0, 3);
        String endMobile = mobile.substring(mobile.length() - 4, mobile.length());
        tv_user_phone.setText("请输入手机" + headMobile + "****" + endMobile + "收到的短信验证码");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // The same toast is shown for every error passed here.
        showToast("设置密码失败");
    }

    @OnClick({R.id.btn_verification, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verification:
                // Puts the button into its waiting state before the request is sent; the countdown
                // starts only when the server answers in verifyCodeResult.
                btnVerification.waite();
                mBankVerifyCodePresenter.getSmsCode(this, mUserInfoBean.getCustomInfo().getMobile());
                break;
            case R.id.tv_next:
                //下一步
                String code = etIputCode.getText().toString().trim();
                // An empty or all-blank code sends nothing and shows no message.
                if (!TextUtils.isEmpty(code)) {
                    // The last argument is always an empty string here.
                    mBankVerifyCodePresenter.setPayPasswd(this, mPwd, code, mVerifyId, "");
                }
                break;
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_bankverifycode;
    }

    @Override
    public void verifyCodeResult(VerifyCodeBean o) {
        mVerifyId = o.getVerifyId();
        // Starts the resend countdown with 60, but only after a verify id has come back.
        btnVerification.startClock(60);
    }

    @Override
    public void showReGetVerifyCode() {
        // Resets the button so the user can ask for a new code.
        btnVerification.reGetCode();
    }

    @Override
    public void setPayPasswdSuccess(CommonBean bean) {
        //设置成功
        AppManagerUtil.instance().finishActivity(TuiGuangActivity.class);
        finish();
    }
}
