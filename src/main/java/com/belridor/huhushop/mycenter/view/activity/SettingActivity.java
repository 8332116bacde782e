/*
 * Settings screen with a titled navigation bar and three tappable rows bound by the matching
 * ViewBinding class. Tapping the account row reads the user JSON saved on the device, parses it
 * with Gson into mUserInfo and passes it to UserInfoActivity in a Bundle. The about row opens
 * AboutMyActivity. The clear-cache row has a click case that takes no action.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UserInfoBean;
import com.google.gson.Gson;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 设置
 */

public class SettingActivity extends BaseHHSActivity {

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cach)
    TextView tvCach;
    @BindView(R.id.ll_clear_cach)
    LinearLayout llClearCach;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    /**
     * Set only by getLoacationUserInfo, just before the account screen opens, so it holds the
     * stored JSON as it was at tap time.
     */
    private UserInfoBean mUserInfo;

    @Override
    public int getlayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("设置")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void netErroRefresh() {

    }

    @OnClick({R.id.tv_account, R.id.ll_clear_cach, R.id.tv_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account:
                Bundle bundle = new Bundle();
                // Runs before putSerializable so the bundle carries freshly parsed data instead of
                // an older or null value.
                getLoacationUserInfo();
                bundle.putSerializable("用户信息实体", mUserInfo);
                startActivity(UserInfoActivity.class,bundle);
                break;
            case R.id.ll_clear_cach:
                break;
            case R.id.tv_about:
                startActivity(AboutMyActivity.class,null);
                break;
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * 从本地取出数据
     */
    private void getLoacationUserInfo() {
        // Reads the stored value under the user-info key, with the empty string as the default
        // when nothing is saved.
        String userInfo = (String) getParam("用户信息", "");
        Gson gson = new Gson();
        mUserInfo = gson.fromJson(userInfo, UserInfoBean.class);

    }
}
