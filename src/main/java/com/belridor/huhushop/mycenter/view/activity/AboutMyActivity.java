/*
 * Shows an about screen: it sets a fixed title, fills the version text with the app's version
 * name, and opens a WeChat official-account profile through the WeChat open SDK when the
 * official-account row is tapped. If WeChat is not installed, it shows a short toast instead. The
 * matching binding class sets the view field and routes the clicks to onViewClicked.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.tencent.mm.opensdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;

public class AboutMyActivity extends BaseHHSActivity {

    /**
     * Assigned by the binding class and set back to null by unbind, so it is usable only between
     * those two calls.
     */
    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("关于我们")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {
    }

    @Override
    protected void initView() {
        // The returned value is the version name, even though the variable is called appName.
        String appName = GeneralUtil.getAPPVersionNameFromAPP(this);
        tv_version.setText(appName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_goto_plaform, R.id.ll_goto_weixin_gongzong})
    public void onViewClicked(View view) {
        // Dispatches by view id; only the WeChat row has a case, so other bound ids fall through
        // with no action.
        switch (view.getId()) {
            case R.id.ll_goto_weixin_gongzong:
                gotoweixin();
                break;
        }
    }

    private void gotoweixin() {

        // A new API handle is created on every tap; the final false argument turns off the SDK's
        // signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // Checked before building the request, because sendReq needs the installed WeChat app to
        // handle it.
        if (api.isWXAppInstalled()) {
            JumpToBizProfile.Req req = new JumpToBizProfile.Req();
            req.toUserName = "gh_example00000"; // 公众号原始ID
            req.extMsg = "";
            // 0 is the SDK's normal official-account profile type.
            req.profileType = 0;
            api.sendReq(req);
        } else {
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_aboutmy;
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }
}
