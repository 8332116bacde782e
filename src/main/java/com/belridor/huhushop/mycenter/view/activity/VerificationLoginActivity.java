/*
 * Logs a user in with a phone number and an SMS code. The code button checks the number, puts
 * itself in a waiting state and asks the presenter for a code; verifyCodeResult stores the
 * returned verify id and starts a 60-second countdown, while showReGetVerifyCode resets the
 * button. Login sends the stripped phone, an empty string, the trimmed code and the stored verify
 * id parsed as an integer. On success the user JSON, token and id are saved, the login flag is
 * set, LoginActivity is finished, LoginEvnet is posted and this screen closes.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.event.LoginEvnet;
import com.belridor.huhushop.mycenter.contract.VerificationLoginContract;
import com.belridor.huhushop.mycenter.presenter.VerificationLoginPresenter;
import com.google.gson.Gson;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.widget.VerificationButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登录
 */
public class VerificationLoginActivity extends BaseHHSActivity<VerificationLoginPresenter> implements VerificationLoginContract.VerificationLoginView {


    @BindView(R.id.tv_china86)
    TextView tvChina86;
    @CheEdit
    @BindView(R.id.et_inputphone)
    EditText etInputphone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.btn_verification)
    VerificationButton btnVerification;
    @CheEdit
    @BindView(R.id.et_inputpwd)
    EditText etInputpwd;
    @ControlBtnIsEnable
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;


    @InjectPresenter
    VerificationLoginPresenter mVerificationLoginPresenter;

    /**
     * Verify id from the latest code request; each new request replaces it.
     */
    private String mVerifyCodeId;

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("短信验证码登录")
                .setRightText("注册")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(RegiseterActivity.class,null);
                    }
                })
                .build();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // The font tag colours the agreement title inside the footer line.
        tvBottom.setText(Html.fromHtml("登录代表您已同意<font color = '#4297FF'>《呼呼身边用户协议》</font>"));
        btnVerification.setBackgroundResource(R.drawable.btn_login_bg_red);
    }

    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception e) {
        showToast(e.getMessage());
    }

    @OnClick({R.id.iv_clear, R.id.btn_verification, R.id.tv_bottom, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etInputphone.setText("");
                break;
            case R.id.btn_verification:
                if (isChekPhone()) {
                    // The button waits until verifyCodeResult starts the countdown or
                    // showReGetVerifyCode resets it.
                    btnVerification.waite();
                    // Spaces are removed before sending, e.g. "138 0000 0000" becomes
                    // "13800000000".
                    mVerificationLoginPresenter.getSmsCode(this, GeneralUtil.removeAllSpace(etInputphone.getText().toString()));
                } else {
                    showToast("手机号码输入有误");
                }
                break;
            case R.id.tv_bottom:
                break;
            case R.id.tv_login:

                String phone = GeneralUtil.removeAllSpace(etInputphone.getText().toString());
                // Validated on the space-stripped value, so grouped input passes the same as plain
                // digits.
                boolean b = GeneralUtil.judgePhoneQual(phone);
                String inputpwd = etInputpwd.getText().toString();
                if (!b) {
                    showToast("手机号码输入有误");
                    return;
                }
                // Precondition: a code must have been requested first so mVerifyCodeId holds a
                // numeric id for Integer.valueOf.
                mVerificationLoginPresenter.login(this,phone, "", etInputpwd.getText().toString().trim(), Integer.valueOf(mVerifyCodeId));

                break;
        }
    }

    @Override
    protected void netErroRefresh() {

    }



    @Override
    public void loginSuccess(UserInfoBean userInfoBean) {
        String json = new Gson().toJson(userInfoBean);
        // Same keys UserInfoActivity.logout clears and UserInfoActivity reads back.
        saveParam("用户信息",json);
        saveParam("登录令牌",userInfoBean.getToken());
        saveParam("用户的Id",userInfoBean.getCustomInfo().getCustId());
        PreferencesUtil.getInstance().setLogin(true);
        // Closes the password login screen too, so going back does not return to it.
        AppManagerUtil.instance().finishActivity(LoginActivity.class);
        EventBus.getDefault().post(new LoginEvnet());
        finish();

    }


    @Override
    public int getlayoutId() {
        return R.layout.activity_verificationlogin;
    }

    @Override
    public void showReGetVerifyCode() {
        // Lets the user request a code again.
        btnVerification.reGetCode();
    }

    @Override
    public void verifyCodeResult(VerifyCodeBean verifyCodeBean) {
        mVerifyCodeId = verifyCodeBean.getVerifyId();
        // Countdown length in seconds.
        btnVerification.startClock(60);
    }

    private boolean isChekPhone() {
        String phone = etInputphone.getText().toString();
        // Empty text gets its own message here; the format check runs on the space-stripped
        // number.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
            return GeneralUtil.judgePhoneQual(GeneralUtil.removeAllSpace(phone));
    }


}
