/*
 * Changes the login password. The user types the old password and then the new one twice. Tapping
 * tv_next checks the new password's format and that both entries agree before asking the presenter
 * to change it. changePwdSuccess shows a toast and closes the screen, and the title bar's right
 * text opens FrogetPwdActivity.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.mycenter.contract.EditPwdContract;
import com.belridor.huhushop.mycenter.presenter.EditPwdPresenter;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;

/**
 * 功能：修改密码
 */
public class EditPwdActivity extends BaseHHSActivity<EditPwdPresenter> implements EditPwdContract.EditPwdView {
    @InjectPresenter
    EditPwdPresenter mEditPwdPresenter;
    @BindView(R.id.tv_old_pwd)
    @CheEdit
    EditText tvOldPwd;
    @BindView(R.id.et_new_pwd)
    @CheEdit
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd2)
    @CheEdit
    EditText etNewPwd2;
    @BindView(R.id.tv_next)
    @ControlBtnIsEnable
    TextView tvNext;

    String pwdPatten = "[^\u4E00-\u9FA5]{" + 6 + "," + 12 + "}$";

    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    protected void netErroRefresh() {

    }


    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("修改密码")
                .setRightText("忘记密码")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(FrogetPwdActivity.class, null);
                    }
                })
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_editpwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String newPwd1 = etNewPwd.getText().toString().trim();
        String newPwd2 = etNewPwd2.getText().toString().trim();
        String trim = tvOldPwd.getText().toString().trim();

        // Only the second new entry is tested against the pattern; the equality check that follows
        // forces the first entry to meet it too. For example, "abc123" typed twice passes both
        // checks, while "abc123" and "abc124" stop at the mismatch toast.
        if (!GeneralUtil.match(pwdPatten, newPwd2)) {
            showToast("密码不能包含中文且长度为6-12位");
            return;
        }
        if (!newPwd1.equals(newPwd2)) {
            showToast("两次输入的密码不同");
            return;
        }

        // The old password is sent as typed, minus surrounding spaces, with no local check.
        mEditPwdPresenter.changLoginPwd(this, trim, newPwd2);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void changePwdSuccess() {
        showToast("修改密码成功");
        finish();
    }
}
