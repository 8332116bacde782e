/*
 * First step of changing the payment password. The screen shows its layout under a title bar, and
 * a tap on tv_next opens SettingBankPwdActivity with no extras and closes this screen. It loads no
 * data, and its error and retry hooks do nothing.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 功能：编辑支付密码页面
 */
public class EditPayPwdActivity extends BaseHHSActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;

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
                .setTitle("修改支付密码")
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_editpaypwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        startActivity(SettingBankPwdActivity.class, null);
        // Finishing right after the start removes this screen from the back stack, so pressing
        // back on the next page does not return here.
        finish();
    }
}
