/*
 * Reset-password screen. The verification button validates the phone, stores it without spaces in
 * mPhone and asks the presenter for an SMS code. verifyCodeResult keeps the returned verifyId and
 * starts a 60-second countdown on the button, and showReGetVerifyCode resets the button. The
 * submit button sends the code, the new password, verifyId and mPhone to resetLoginPwd, and
 * success closes the screen. verifyId and mPhone are set only by the code-request path, so a
 * submit before any code request passes them unset.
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
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.mycenter.contract.FrogetPwdContract;
import com.belridor.huhushop.mycenter.presenter.FrogetPwdPresenter;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.widget.VerificationButton;

/**
 * this package is com.belridor.huhushop.mycenter.view.activity,and the class name is FrogetPwdActivity.
 * 找回登录密码
 */
public class FrogetPwdActivity extends BaseHHSActivity<FrogetPwdPresenter> implements FrogetPwdContract.FrogetPwdView {

    @CheEdit
    @BindView(R.id.et_inputphone)
    EditText etInputphone;
    @BindView(R.id.tv_china86)
    TextView tvChina86;
    @CheEdit
    @BindView(R.id.et_inputcode)
    EditText etInputcode;
    @BindView(R.id.btn_verification)
    VerificationButton btnVerification;
    @CheEdit
    @BindView(R.id.et_inputpwd)
    EditText etInputpwd;
    @ControlBtnIsEnable
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @InjectPresenter
    FrogetPwdPresenter mFrogetPwdPresenter;

    /**
     * Returned by the SMS-code response and sent back with the reset request to pair the code with
     * that request.
     */
    private String verifyId;
    /**
     * Set in isChekPhone even when the number then fails validation.
     */
    private String mPhone;

    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void intTitle() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        new DefaultNavigationBar.Builder(this).setTitle("找回登录密码").build();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());
    }

    @Override
    public void onFail(Exception e) {

    }


    @OnClick({R.id.btn_verification, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verification:
                if (isChekPhone()) {
                    // The button is put into its waiting state before the request goes out, and
                    // verifyCodeResult or showReGetVerifyCode later moves it on.
                    btnVerification.waite();
                    mFrogetPwdPresenter.getSmsCode(this, GeneralUtil.removeAllSpace(etInputphone.getText().toString()));
                } else {
                    showToast("手机号码输入有误");
                }

                break;
            case R.id.tv_register:
                String code = etInputcode.getText().toString().trim();
                String pwd = etInputpwd.getText().toString().trim();

                // Accepts 6 to 16 characters after trimming. For example, "12345" (5) is rejected
                // and a 16-character password passes. The code itself is not checked here.
                if (pwd.length() > 5 && pwd.length() < 17) {
                    mFrogetPwdPresenter.resetLoginPwd(this, code, pwd, verifyId, mPhone);
                } else {
                    showToast("密码长度6-16位");
                }

                break;
        }
    }

    /**
     * Returns false with its own toast when the field is empty. Since the caller then shows
     * "手机号码输入有误" as well, an empty field produces both toasts.
     */
    private boolean isChekPhone() {

        String phone = etInputphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        } else {
            mPhone = GeneralUtil.removeAllSpace(phone);
        }
        return GeneralUtil.judgePhoneQual(mPhone);
    }

    @Override
    public void verifyCodeResult(VerifyCodeBean result) {
        verifyId = result.getVerifyId();
        // Starts a 60-second countdown on the button once the server has issued a verifyId.
        btnVerification.startClock(60);
    }

    @Override
    public void showReGetVerifyCode() {
        btnVerification.reGetCode();
    }

    @Override
    public void resetLoginPwdSuccess() {
        showToast("修改密码成功");
        finish();
    }
}
