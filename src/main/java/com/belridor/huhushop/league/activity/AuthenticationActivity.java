/*
 * Identity verification form. The user enters a name and an ID number and can pick up to three
 * photos, then submits everything through RealNamePresenter. Each image view opens
 * MultiImageSelector for a single image with its own request code. onActivityResult uses that code
 * to decide which path field and which view receive the picked image. customerRealName handles the
 * server reply by moving on to the confirmation screen.
 */
package com.belridor.huhushop.league.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ShengBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.league.contract.RealNameContract;
import com.belridor.huhushop.league.presenter.RealNamePresenter;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.hc.imageselectorlib.MultiImageSelector;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.util.List;

import org.json.JSONException;

/**
 * 身份认证
 */
public class AuthenticationActivity extends BaseHHSActivity<RealNamePresenter> implements RealNameContract.RealNameContractView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    /**
     * Each image slot has its own request code so onActivityResult can tell the three picks apart:
     * 0x10 goes to iv_1, 0x11 to iv_2 and 0x12 to iv_3.
     */
    private static final int OPENSELECTIMAGE_CODE0 = 0X10;
    private static final int OPENSELECTIMAGE_CODE1 = 0X11;
    private static final int OPENSELECTIMAGE_CODE2 = 0X12;
    @InjectPresenter
    RealNamePresenter realNamePresenter;
    /**
     * Local paths of the picked images. A slot stays null until a pick for it succeeds, and the
     * path is passed to the presenter whether it is set or not.
     */
    private String userHeadStr0;
    private String userHeadStr2;
    private String userHeadStr1;
    @Override
    protected void parseIntent(Bundle bundle) {
// The name from the launching bundle is kept so initView can copy it into the name field.
name=bundle.getString("name");
    }
private String name;
    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("身份认证").build();
    }

    @Override
    protected void initView() {
        et_name.setText(name);
        // The ID field uses a phone-style keypad instead of a full keyboard.
        et_number.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override protected void initData(Bundle savedInstanceState) {

    }

    @Override public void merchantRealname(ShengBean.DataBean results) {

    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or a missing result intent is ignored, so any image already shown
        // stays in place.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }

            if ((requestCode == OPENSELECTIMAGE_CODE0)) {
                // The selector returns its picks under "select_result"; since each slot asks for
                // count(1), only the first entry is used.
                List<String> images = data.getStringArrayListExtra("select_result");
                // A missing or empty list leaves that slot unchanged.
                if (images == null || images.isEmpty()) {
                    return;
                }
              userHeadStr0 = images.get(0);
                Glide.with(this)
                        .load(userHeadStr0)
                        .into(iv_1);
            }
            if ((requestCode == OPENSELECTIMAGE_CODE1)) {
                List<String> images = data.getStringArrayListExtra("select_result");
                if (images == null || images.isEmpty()) {
                    return;
                }
              userHeadStr1 = images.get(0);
                Glide.with(this)
                        .load(userHeadStr1)
                        .into(iv_2);
            }if ((requestCode == OPENSELECTIMAGE_CODE2)) {
                List<String> images = data.getStringArrayListExtra("select_result");
                if (images == null || images.isEmpty()) {
                    return;
                }
              userHeadStr2 = images.get(0);
                Glide.with(this)
                        .load(userHeadStr2)
                        .into(iv_3);
            }
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean results) throws JSONException {

    }

    @Override public void uploadProoce(long value, long maxvalue) {

    }

    @Override public void uploadImageError(Exception reason) {

    }

    @Override public void uploadpre() {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_identity_authen;
    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                // count(1) limits each slot to one photo, and the request code sends the result
                // back to the matching slot.
                MultiImageSelector.create()
                        .count(1)
                        .start(this, OPENSELECTIMAGE_CODE0);
                break;
            case R.id.iv_2:
                MultiImageSelector.create()
                        .count(1)
                        .start(this, OPENSELECTIMAGE_CODE1);
                break;
            case R.id.iv_3:
                MultiImageSelector.create()
                        .count(1)
                        .start(this, OPENSELECTIMAGE_CODE2);
                break;
            case R.id.tv_ok:
                // Only the name and the ID number are checked before submitting; the photo paths
                // are passed in whatever state they are.
                if (TextUtils.isEmpty(et_name.getText().toString())){
                    showToast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(et_number.getText().toString())){
                    showToast("身份证号码不能为空");
                    return;
                }
                // The argument order is ID number, name, an empty string, then the three image
                // paths in slot order.
                realNamePresenter.customerRealName(this,et_number.getText().toString(),et_name.getText().toString(),"",userHeadStr0,userHeadStr1,userHeadStr2);
                break;
        }
    }

    @Override
    public void customerRealName(ShengBean.DataBean results) {
// On code "1000", the confirmation screen opens and this activity finishes. The status checks
// below then run on the same result and can also open LoginActivity.
if(results.code.equals("1000")){
    startActivity(AgentShenhe_Activity.class,null);
    finish();
    if (results == null){
        return;
    }
    String realNameStatus = results.getRealNameStatus();
    // Status "0" does nothing more. "1" shows a submitted toast and opens login, "2" opens login,
    // and "3" (not passed, per the inline note) shows a failure toast and opens login. Any other
    // value does nothing.
    if (realNameStatus.equals("0")){
    }else if (realNameStatus.equals("1")){
        showToast("已提交");
        startActivity(LoginActivity.class,null);
        finish();
    }else if (realNameStatus.equals("2")){
        startActivity(LoginActivity.class,null);
        finish();
    }else if (realNameStatus.equals("3")){//3不通过
        showToast("认证不通过");
        startActivity(LoginActivity.class,null);
        finish();
    }
}
    }
}
