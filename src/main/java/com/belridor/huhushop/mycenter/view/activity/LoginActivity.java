/*
 * Password login screen: the phone number and password are checked locally, the password is hashed
 * with SHA-256, and LoginPrecenter is asked to log in. On loginSuccess the user data, token and
 * customer id are saved, the login flag is set, a LoginEvnet is posted and the screen closes.
 * Other links open the register, forgotten-password, code-login and agreement screens. A check box
 * switches the password between masked and plain text.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.event.LoginEvnet;
import com.belridor.huhushop.mycenter.contract.LoginContract;
import com.belridor.huhushop.mycenter.presenter.LoginPrecenter;
import com.google.gson.Gson;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.utils.SHA256Util;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseHHSActivity<LoginPrecenter> implements LoginContract.LoginView {

    @BindView(R.id.et_inputphone)
    @CheEdit
    EditText etInputphone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_china86)
    TextView tvChina86;
    @BindView(R.id.et_inputpwd)
    @CheEdit
    EditText etInputpwd;
    @BindView(R.id.cb_look_pwd)
    CheckBox cbLookPwd;
    @BindView(R.id.tv_froget_pwd)
    TextView tvFrogetPwd;
    @BindView(R.id.tv_login)
    @ControlBtnIsEnable
    TextView tvLogin;
    @BindView(R.id.tv_verification_login)
    TextView tvVerificationLogin;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    /**
     * Read in parseIntent from the bundle, under the key meaning the type that opened this screen.
     */
    private String mOpenType;
    @InjectPresenter
    LoginPrecenter mLoginPrecenter;

    /**
     * Six to twelve characters outside U+4E00 to U+9FA5 at the end of the text; e.g. abc123 passes
     * and abc12 fails on length.
     */
    String pwdPatten = "[^\u4E00-\u9FA5]{6,12}$";

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        mOpenType = (String) savedInstanceState.get("打开登录界面的类型");
    }

    @Override
    protected void intTitle() {
        // The title means password login; the right text, register, opens RegiseterActivity, and
        // the left icon is a close icon.
        new DefaultNavigationBar.Builder(this)
                .setTitle("密码登录")
                .setRightText("注册")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(RegiseterActivity.class, null);
                    }
                }).setLeftIcon(R.mipmap.close)
                .build();
    }

    @Override
    protected void initView() {
        // The agreement sentence is set as HTML so the agreement title shows in another colour; a
        // tap on it opens AgreementActivity.
        tvBottom.setText(Html.fromHtml("登录代表您已同意<font color = '#4297FF'>《呼呼身边用户协议》</font>"));
        cbLookPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Checked shows the password as plain text and unchecked masks it.
                    etInputpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etInputpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 切换后将EditText光标置于末尾
                if (!TextUtils.isEmpty(etInputpwd.getText()))
                    etInputpwd.setSelection(etInputpwd.getText().length());
            }
        });
    }


    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Clicks on all six bound views land here; cb_look_pwd and any other id fall to default and do
     * nothing, since its toggle is handled by the listener in initView.
     */
    @OnClick({R.id.iv_clear, R.id.cb_look_pwd, R.id.tv_froget_pwd, R.id.tv_login, R.id.tv_verification_login, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom:
                startActivity(AgreementActivity.class, null);
                break;

            case R.id.tv_froget_pwd:
                startActivity(FrogetPwdActivity.class, null);

                break;
            case R.id.tv_verification_login:

                startActivity(VerificationLoginActivity.class, null);

                break;
            case R.id.tv_login:
                // Spaces are stripped before validation, so the same cleaned number is both
                // checked and sent.
                String phone = GeneralUtil.removeAllSpace(etInputphone.getText().toString());
                boolean b = GeneralUtil.judgePhoneQual(phone);
                String pwd = etInputpwd.getText().toString();
                // The hash is computed before the checks but is sent only when both pass; the
                // phone is checked first, so with both wrong only the phone toast shows.
                String sha256StrJava = SHA256Util.getSHA256StrJava(pwd);
                if (!b) {
                    showToast("手机号码输入有误");
                } else if (!GeneralUtil.match(pwdPatten, pwd)) {
                    showToast("密码不能包含中文且长度为6-12位");
                } else {
                    mLoginPrecenter.login(this, phone, sha256StrJava, "", 0);
                }
                break;
            case R.id.iv_clear:
                etInputphone.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(UserInfoBean data) {
        // initWithApiKey on the application runs first; then the whole user is stored as JSON,
        // together with the token and customer id under separate keys.
        HuHuApplication.getInstance().initWithApiKey();
        saveParam("用户信息", new Gson().toJson(data));
        saveParam("登录令牌", data.getToken());
        saveParam("用户的Id", data.getCustomInfo().getCustId());
        PreferencesUtil.getInstance().setLogin(true);
        // Posting LoginEvnet lets subscribed screens react to the login before this one finishes.
        EventBus.getDefault().post(new LoginEvnet());
        finish();
    }
}
