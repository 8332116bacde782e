/*
 * Screen with three tappable rows, an agreement link and a checkbox. The personal row always opens
 * ChuangJianActivity. The two verification rows open AuthenticationActivity or QiyeCationActivity
 * only when cb_fxk is checked, and otherwise show a toast. On start, initData asks the injected
 * HomePresenter for user info, and the presenter answers through getUserInfoResult, which may
 * forward to ChuangJianActivity and close this screen. The other HomeView callbacks have empty
 * bodies here.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.BannerBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.bean.TodayIncomeBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.home.contract.HomeContract;
import com.belridor.huhushop.home.presenter.HomePresenter;
import com.belridor.huhushop.league.activity.AuthenticationActivity;
import com.belridor.huhushop.league.activity.QiyeCationActivity;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class New_TuigActivity extends BaseHHSActivity<HomePresenter> implements HomeContract.HomeView {
    /**
     * Injected presenter that initData calls; its results come back through the HomeView methods
     * below, getUserInfoResult in particular.
     */
    @InjectPresenter
    HomePresenter mHomePresenter;
    @BindView(R.id.rl_geren)
    RelativeLayout rl_geren;
    @BindView(R.id.rl_gerz)
    RelativeLayout rl_gerz;
    @BindView(R.id.rl_qiye)
    RelativeLayout rl_qiye;
    @BindView(R.id.tv_hhxy)
    TextView tv_hhxy;
    /**
     * The checkbox state is read only when a verification row is tapped, not when the box changes.
     */
    @BindView(R.id.cb_fxk)
    CheckBox cb_fxk;
    /**
     * Both values are copied from the user info response in getUserInfoResult; a nonzero value in
     * either one sends the user on to ChuangJianActivity.
     */
    private int realNameStatus;
    private int realnameFlag;

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("设置密码")
                .build();
    }

    @Override
    protected void initView() {
        cb_fxk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
        rl_geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the two verification rows, this row is not gated by cb_fxk.
                startActivity(ChuangJianActivity.class,null);
            }
        });
        tv_hhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // WebViewActivity receives the page address under the "url" key.
                bundle.putString("url","http://apph5.shop.example/#/comm/agrees");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        rl_gerz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same checkbox gate guards rl_qiye below, so both verification paths need the
                // agreement box ticked at the moment of the tap.
                if (cb_fxk.isChecked()){
                    startActivity(AuthenticationActivity.class,null);
                }else {
                    showToast("请同意示例认证协议");
                }
            }
        });
        rl_qiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_fxk.isChecked()){
                    startActivity(QiyeCationActivity.class,null);
                }else {
                    showToast("请同意示例认证协议");
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the user info is requested here; getUserInfoResult uses the response to decide
        // whether this screen stays open.
        mHomePresenter.getUserInfo(this);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.tuiguang;
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void showBanner(BannerBean bannerBean) {

    }

    @Override
    public void showShopStoreList(ShopStoreListBane shopStoreListBane) {

    }

    @Override
    public void showOutShopStoreList(ShopStoreListBane shopStoreListBane) {

    }

    @Override
    public void getCustomerCartCount(GetCartDetailGoodsQuantity getCartDetailGoodsQuantity) {

    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {
        // For any other response code nothing is read and the screen stays as it is.
        if (userInfoBean.code.equals("1000")) {
            realNameStatus = userInfoBean.getCustomInfo().getRealNameStatus();
            realnameFlag = userInfoBean.getCustomInfo().getRealnameFlag();
            // Either field being nonzero has the same effect. With status 0 and flag 1, this
            // branch is skipped and the next one is taken; with both 0, the user stays here.
            // Calling finish() after startActivity removes this screen, so Back does not return to
            // it.
            if (realNameStatus!=0){
                startActivity(ChuangJianActivity.class,null);
                finish();
            }else if (realnameFlag!=0){
                startActivity(ChuangJianActivity.class,null);
                finish();
            }
        }
    }

    @Override
    public void getCustomerTodayIncome(TodayIncomeBean todayIncomeBean) {

    }




}
