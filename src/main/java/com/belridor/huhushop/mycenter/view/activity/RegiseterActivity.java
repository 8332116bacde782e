/*
 * Registration screen: the user asks for an SMS code and then registers with phone, code and
 * password. Both buttons first check the phone number with isChekPhone. A code request stores the
 * returned verify id and starts the button countdown, and registration sends that id with the form
 * values. On success the user data and login state are saved, LoginActivity is closed, LoginEvnet
 * is posted and this screen finishes. Failures from the presenter surface through onFail as a
 * toast.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.event.LoginEvnet;
import com.belridor.huhushop.mycenter.contract.RegiseterContract;
import com.belridor.huhushop.mycenter.presenter.RegiseterPresenter;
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
 * 注册
 */
public class RegiseterActivity extends BaseHHSActivity<RegiseterPresenter> implements RegiseterContract.RegiseterView {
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
    private RegiseterPresenter presenter;


    /**
     * Stays null until verifyCodeResult runs, and is then sent with registration.
     */
    private String mVerifyCodeId;
    /**
     * Nothing in this class assigns it again, so registration always sends an empty invite code.
     */
    private String mInvietCode = "";

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {
        // Called by the presenter around requests, so the dialog appears while a code or
        // registration request is running.
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    protected void intTitle() {
        DefaultNavigationBar mainNavigationBar = new DefaultNavigationBar.Builder(this)
                .setTitle("注册新用户").build();
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void verifyCodeResult(VerifyCodeBean bean) {
        mVerifyCodeId = bean.getVerifyId();
        // The id is stored before the countdown starts, so a registration made during the
        // countdown sends this id.
        btnVerification.startClock(60L);
    }

    @Override
    public void onFail(Exception e) {
        showToast(e.getMessage());
    }

    @Override
    public void showReGetVerifyCode() {
        // Lets the user request a code again once the presenter reports it.
        btnVerification.reGetCode();
    }

    @Override
    public void registerSuccess(UserInfoBean bean) {
        // The session is stored and the login flag set before LoginEvnet is posted, so anything
        // reading these preferences when the event arrives sees the new user.
        HuHuApplication.getInstance().initWithApiKey();
        saveParam("用户信息", new Gson().toJson(bean));
        saveParam("登录令牌", bean.getToken());
        saveParam("用户的Id", bean.getCustomInfo().getCustId());
        PreferencesUtil.getInstance().setLogin(true);
        AppManagerUtil.instance().finishActivity(LoginActivity.class);
        EventBus.getDefault().post(new LoginEvnet());
        finish();
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_regiseter;
    }

    @OnClick({R.id.btn_verification, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verification:
                if (isChekPhone()) {
                    // Puts the button into its waiting state before the request, so it cannot be
                    // pressed again until a result arrives.
                    btnVerification.waite();
                    presenter.getSmsCode(this, GeneralUtil.removeAllSpace(etInputphone.getText().toString()));

                } else {
                    showToast("手机号码输入有误");
                }
                break;
            case R.id.tv_register:
                if (isChekPhone()) {
                    // The code itself is not checked here; an empty code or a null verify id goes
                    // to the presenter as it is.
                    String code = etInputcode.getText().toString().trim();
                    String password = etInputpwd.getText().toString().trim();
                    // The trimmed password must be 6 to 16 characters long: 5 characters is
                    // rejected and 16 is accepted.
                    if (password.length() > 5 && password.length() < 17) {
                        String phone = GeneralUtil.removeAllSpace(etInputphone.getText().toString());
                        presenter.regiseter(this, phone, code, password, mInvietCode, mVerifyCodeId);
                    } else {
                        showToast("密码长度6-16位");
                    }
                } else {
                    showToast("手机号码输入有误");
                }
                break;
        }
    }

    /**
     * An empty field gets its own prompt here, and the caller then adds the invalid-number toast.
     * A non-empty number is judged after all spaces are removed, so digits separated by spaces
     * count as one number.
     */
    private boolean isChekPhone() {
        String phone = etInputphone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        return GeneralUtil.judgePhoneQual(GeneralUtil.removeAllSpace(phone));
    }
}
