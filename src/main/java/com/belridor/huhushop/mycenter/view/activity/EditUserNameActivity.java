/*
 * Edits the user name. The current name arrives in the launching Bundle and is placed in the text
 * box, and the title bar's confirm action returns the trimmed new name to the caller. The result
 * goes back with RESULT_OK in the activity's own launching Intent. Leaving with back instead of
 * confirming returns no name.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 功能：修改用户名
 */
public class EditUserNameActivity extends BaseHHSActivity {
    private String mUserName;
    @BindView(R.id.et_iput_username)
    EditText etIputUsername;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @Override
    protected void parseIntent(Bundle intent) {
        mUserName = intent.getString("用户名");
    }

    @Override
    protected void netErroRefresh() {
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("修改用户名")
                .setRightText("确定")
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reusing getIntent means the returned Intent also carries the extras the
                        // caller sent. The new name is added under "用户名称", a different key from
                        // the "用户名" read in parseIntent.
                        Intent intent = getIntent();
                        String trim = etIputUsername.getText().toString().trim();
                        if (TextUtils.isEmpty(trim)) {
                            showToast("请填写用户名称");
                            return;
                        }
                        intent.putExtra("用户名称", trim);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_editusername;
    }

    @Override
    protected void initView() {
        // When no name was passed, the box stays empty. Otherwise the cursor goes after the last
        // character so typing continues the existing name.
        if (TextUtils.isEmpty(mUserName))
            return;
        etIputUsername.setText(mUserName);
        etIputUsername.setSelection(mUserName.length());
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

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        etIputUsername.setText("");
    }
}
