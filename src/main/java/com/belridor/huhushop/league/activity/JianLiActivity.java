/*
 * Shows the caller's invite code and loads up to two QR images through
 * JoinImmediatelyInfoPresenter. The "daili" and "shanghu" extras decide which requests run. Each
 * result comes back on its own callback, which makes the matching ImageView visible and loads the
 * image into it with Glide. The two requests are independent, so either image can appear first, or
 * alone.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.belridor.huhushop.league.presenter.JoinImmediatelyInfoPresenter;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * The invite code with the QR codes to scan: the partner invite ("daili"), the merchant invite
 * ("shanghu"), or both when neither is asked for.
 */
public class JianLiActivity extends BaseHHSActivity<JoinImmediatelyInfoPresenter> implements JoinImmediatelyContract.JoinImmediatelyContractView {

    @InjectPresenter
    JoinImmediatelyInfoPresenter joinImmediatelyInfoPresenter;
    /**
     * daili and shanghu are only tested for emptiness; their contents are never read.
     */
    private String daili;
    private String shanghu;
    /**
     * Appended to the label in initView; if the extra is missing, string concatenation shows
     * "null".
     */
    private String code;

    @Override
    public int getlayoutId() {
        return R.layout.activity_jianli;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        daili = bundle.getString("daili");
        shanghu = bundle.getString("shanghu");
        code = bundle.getString("code");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("邀请二维码").build();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_code)).setText("邀请码：" + code);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Example: with no extras, both is true and both requests run. With daili set alone, only
        // inviteCustomerAgent runs. With both set, both requests run as well.
        boolean both = TextUtils.isEmpty(daili) && TextUtils.isEmpty(shanghu);
        if (both || !TextUtils.isEmpty(daili)) {
            joinImmediatelyInfoPresenter.inviteCustomerAgent(this);
        }
        if (both || !TextUtils.isEmpty(shanghu)) {
            joinImmediatelyInfoPresenter.邀请商户(this);
        }
    }

    /**
     * Shared by both callbacks, which differ only in the view id. The view is made visible before
     * Glide loads into it.
     */
    private void showCode(int viewId, ShareBean shareBean) {
        ImageView imageView = findViewById(viewId);
        imageView.setVisibility(View.VISIBLE);
        GlideImageUtils.loadImag(this, shareBean.getQrcodeUrl(), imageView);
    }

    @Override
    public void inviteCustomerAgent(ShareBean shareBean) {
        showCode(R.id.iv_daili, shareBean);
    }

    /**
     * Fills iv_shanghu, the image that goes with the shanghu request.
     */
    @Override
    public void sharData(ShareBean shareBean) {
        showCode(R.id.iv_shanghu, shareBean);
    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {

    }

    @Override
    public void getAgentInfo(GetAgentInfoBean.DataBean dataBean) {

    }

    @Override
    public void showEarnings(EarningBean dataBean) {

    }

    @Override
    public void onSuccess(GetAgentUrl bean) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }
}
