/*
 * Shows the signed-in user's avatar, nickname and phone, and lets them change the avatar or
 * nickname, open the password screen, or log out. For an avatar change, the image selector's
 * result reaches onActivityResult, startCrop hands the path to UCrop, and croped copies the
 * cropped file and uploads it through the presenter; uploadImageSuccess then sends the new preview
 * URL to changeUserInfo. For a nickname change, EditUserNameActivity's result goes straight to
 * changeUserInfo. changeInfoResult picks its action by the tag string echoed back, updates the
 * view and posts UserInfoChangeEvent; when that event reaches onEvent the profile is fetched
 * again, and getUserInfoResult stores it and redraws.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ChangeInfoBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.event.UserInfoChangeEvent;
import com.belridor.huhushop.mycenter.contract.UserInfoContract;
import com.belridor.huhushop.mycenter.presenter.UserInfoPresenter;
import com.google.gson.Gson;
import com.hc.imageselectorlib.MultiImageSelector;
import com.yalantis.ucrop.UCrop;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseHHSActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {


    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_user_pwd)
    TextView tvUserPwd;
    @BindView(R.id.ll_user_pwd)
    LinearLayout llUserPwd;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @InjectPresenter
    UserInfoPresenter mUserInfoPresenter;
    /**
     * Request codes are tested in separate if blocks in onActivityResult, so these two must not
     * equal each other or UCrop.REQUEST_CROP.
     */
    private static final int OPENSELECTIMAGE_CODE = 18;
    private static final int OPEN_EDITUSERNAMEACTIVITY_CODE = 0x114;

    /**
     * Path and File of the copied crop; file is loaded into civHead only after the server confirms
     * the change, so it must stay set until changeInfoResult runs.
     */
    private String mImagPath;
    private File file;
    /**
     * Set by parseIntent and replaced by getUserInfoResult; onActivityResult and
     * uploadImageSuccess read its CustomInfo without a null check.
     */
    UserInfoBean mUserInfo;
    /**
     * Nickname from the edit screen, held until changeInfoResult confirms it and shows it.
     */
    private String mChangeUserName;
    @Override
    public int getlayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        // The key must match the one the launching screen used when it put the user into the
        // bundle.
        mUserInfo = (UserInfoBean) bundle.getSerializable("用户信息实体");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("我的账号")
                .build();
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Without a user in the intent the views keep their layout defaults.
        if (mUserInfo == null) return;
        UserInfoBean.CustomInfoBean customInfoBean = mUserInfo.getCustomInfo();
        // Glide shows the user_head mipmap when the logo URL fails to load.
        Glide.with(this)
                .load(customInfoBean.getLogoUrl()).error(R.mipmap.user_head)
                .into(civHead);
        tvUserName.setText(customInfoBean.getNickName());
        tvUserPhone.setText(customInfoBean.getMobile());
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    protected void netErroRefresh() {

    }


    @OnClick({R.id.civ_head, R.id.ll_user_name, R.id.ll_user_pwd, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
                // count(1) limits selection to one image, which is why only the first result path
                // is used.
                MultiImageSelector.create()
                        .count(1)
                        .start(this, OPENSELECTIMAGE_CODE);
                break;
            case R.id.ll_user_name:
                Bundle bundle = new Bundle();
                // Current name is passed under this key so the edit screen can prefill it.
                bundle.putString("用户名",tvUserName.getText().toString().trim());
                startActivityForResult(EditUserNameActivity.class,bundle,OPEN_EDITUSERNAMEACTIVITY_CODE);
                break;
            case R.id.ll_user_pwd:
                startActivity(EditPwdActivity.class, null);
                break;
            case R.id.tv_logout:
                showlogoutDialog();
                break;
        }
    }

    private void showlogoutDialog() {

        // Centered dialog at 80% of screen width; on a 1080 px wide screen the cast gives 864 px.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8)
                        , ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        TextView tv_msg = (TextView) alertDialog.getView(R.id.tv_msg);
        tv_msg.setText("是否退出登录？");
        // The view with id tv_cancle carries the confirm label and performs logout, while tv_ok is
        // labelled cancel and only dismisses.
        TextView tv_cancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        tv_cancle.setText("确认");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
                alertDialog.dismiss();
            }
        });
        TextView tv_ok = (TextView) alertDialog.getView(R.id.tv_ok);
        tv_ok.setText("取消");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Clears the login flag, stored user JSON and token, and sets the id to -1. After every
     * tracked activity is finished, MainActivity starts and LoginActivity starts after it so it
     * lies on top.
     */
    private void logout() {
        PreferencesUtil.getInstance().setLogin(false);
        saveParam("用户信息", "");
        saveParam("登录令牌", "");
        saveParam("用户的Id", -1);
        AppManagerUtil.instance().finishAllActivity();
        startActivity(MainActivity.class, null);
        startActivity(LoginActivity.class, null);

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result stops here for all three request codes.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == OPENSELECTIMAGE_CODE) {
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (path == null || path.isEmpty()) return;
            // The crop result comes back through this method again with UCrop.REQUEST_CROP.
            startCrop(path.get(0));
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            croped(data);

        }

        //跳转到编辑用户名界面的回调
        if(requestCode == OPEN_EDITUSERNAMEACTIVITY_CODE){
            // Only the nickname changes; sex, age, email and logo are resent from mUserInfo. The
            // name is held in the field so changeInfoResult can show it once the server confirms.
            mChangeUserName = data.getStringExtra("用户名称");
            UserInfoBean.CustomInfoBean custom = mUserInfo.getCustomInfo();
            mUserInfoPresenter.changeUserInfo(this,
                    mChangeUserName,custom.getSex(),custom.getAge(),
                    custom.getEmail(),custom.getLogoUrl(),
                    "修改昵称");
        }

    }

    //裁剪完毕
    private void croped(Intent data) {
        // Returns the destination Uri that startCrop gave to UCrop.
        Uri croppedFileUri = UCrop.getOutput(data);

        String path = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DOWNLOADS).getAbsolutePath();
        // Prefixing the current time in milliseconds gives each copy a new name, e.g.
        // 123456_SampleCropImage.jpeg when the clock reads 123456.
        String fileName = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), croppedFileUri.getLastPathSegment());
        File mCroppedFile = new File(path, fileName);
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel src = null;
        FileChannel dest = null;
        try {
            // Reading through getPath works because startCrop built the destination with
            // Uri.fromFile.
            inputStream = new FileInputStream(new File(croppedFileUri.getPath()));
            outputStream = new FileOutputStream(mCroppedFile);
            src = inputStream.getChannel();
            dest = outputStream.getChannel();
            // Copies the whole source, from position 0 for src.size() bytes, in one transfer.
            src.transferTo(0, src.size(), dest);
            file = new File(mCroppedFile.getAbsolutePath());
            BitmapFactory.decodeFile(mCroppedFile.getAbsolutePath());
            mImagPath = mCroppedFile.getAbsolutePath();

            // Reached only if the copy succeeded; any exception is printed, so neither the upload
            // nor its loading dialog starts.
            uploadImage(file, mImagPath);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Channels and streams are closed in the reverse order they were opened.
                if (dest != null) dest.close();
                if (outputStream != null) outputStream.close();
                if (src != null) src.close();
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //开始裁剪
    private void startCrop(String uri) {
        // Every crop writes the same cache file, so each new crop overwrites the last one.
        Uri mDestinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));
        Uri source = Uri.fromFile(new File(uri));
        // Forces a square crop and caps the output at 325 by 325 pixels.
        UCrop uCrop = UCrop.of(source, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(325, 325);
        uCrop.start(this);
    }


    private void uploadImage(File file, String mImagPath) {
        mUserInfoPresenter.uplodeImag(this, file, mImagPath);
    }


    @Override
    public void uploadpre() {
        // The dialog shown here is dismissed in uploadImageError or uploadImageSuccess.
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void uploadProoce(long currentBytes, long totalBytes) {

    }

    //头像上传失败
    @Override
    public void uploadImageError(Exception e) {
        showToast("头像上传失败");
        LoadingDialogUtils.getInstance().dismiss();
    }

    //头像上传成功
    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {
        LoadingDialogUtils.getInstance().dismiss();

        //修改用户信息的接口
        UserInfoBean.CustomInfoBean custom = mUserInfo.getCustomInfo();
        // Keeps the shown nickname and stored sex, age and email, swapping only the logo for the
        // uploaded file's preview URL; the tag string comes back in changeInfoResult.
        mUserInfoPresenter.changeUserInfo(this, tvUserName.getText().toString(),
                custom.getSex(), custom.getAge(),
                custom.getEmail(), uploadFileBean.getPreviewUrl(), "修改头像");

    }

    //修改信息的接口返回
    @Override
    public void changeInfoResult(ChangeInfoBean changeInfoBean) {

        // The type holds the tag passed to changeUserInfo; a tag matching neither case does
        // nothing.
        String type = changeInfoBean.getType();

        switch (type) {
            case "修改头像":
                // Shows the local cropped file rather than fetching the uploaded URL.
                Glide.with(this).load(file).into(civHead);
                // The event leads, through onEvent, to a fresh getUserInfo call.
                EventBus.getDefault().post(new UserInfoChangeEvent());
                break;
            case "修改昵称" :
                tvUserName.setText(mChangeUserName);
                EventBus.getDefault().post(new UserInfoChangeEvent());
                break;
        }
    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {
        mUserInfo = userInfoBean;
        // Stored under the same key logout clears, then initView redraws from the new data.
        String toJson = new Gson().toJson(mUserInfo);
        saveParam("用户信息",toJson);
        initView();
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        // Other events are left to the base class alone.
        if(baseEvent instanceof UserInfoChangeEvent){
            mUserInfoPresenter.getUserInfo(this);
        }
    }
}
