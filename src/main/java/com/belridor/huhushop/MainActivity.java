/*
 * Drives the main screen: a bottom bar of four tabs (home, order, league, my center) that swap
 * fragments inside fl_contanier through a FragmentManagerHelper, plus a version check that can
 * download an update while showing a progress notification. The current tab lives in mIndex.
 * onViewClicked sets it, onEvent overwrites it, and onResume replays it by passing the bottom bar
 * child at that position back into onViewClicked. Order, league and my center need a login;
 * without one, a click opens LoginActivity and leaves mIndex as it was, so returning restores the
 * earlier tab. initData asks MainPresenter for version data, which arrives in onVersion.
 */
package com.belridor.huhushop;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VersionBean;
import com.belridor.huhushop.event.MainActivityChangPageEvnent;
import com.belridor.huhushop.home.view.fragment.HomeFragment;
import com.belridor.huhushop.league.view.LeagueFragment;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.mycenter.view.fragment.MyCenterFragment;
import com.belridor.huhushop.oreder.view.fragment.OrderFragment;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.braremex.annotaions.AutoGeneration;
import com.altador.framework.appupdate.AppUpdateUtils;
import com.altador.framework.appupdate.DownloadLisenter;
import com.altador.framework.appupdate.InstallIntercept;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.utils.AppManagerUtil;
import com.belridor.huhushop.core.utils.FragmentManagerHelper;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.PreferencesUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@AutoGeneration("")
public class MainActivity extends BaseHHSActivity<MainPresenter> implements MainContract.MainView {
    @BindView(R.id.fl_contanier)
    FrameLayout flContanier;
    @BindView(R.id.iv_home_icon)
    ImageView ivHomeIcon;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_order_icon)
    ImageView ivOrderIcon;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_mycenter_icon)
    ImageView ivMycenterIcon;
    @BindView(R.id.tv_mycenter)
    TextView tvMycenter;
    @BindView(R.id.ll_mycenter)
    LinearLayout ll_mycenter;
    @BindView(R.id.ll_bottun_contian)
    LinearLayout ll_bottun_contian;
    @BindView(R.id.ll_league)
    LinearLayout ll_league;
    @BindView(R.id.iv_league_icon)
    ImageView iv_league_icon;
    @BindView(R.id.tv_league)
    TextView tv_league;


    /**
     * Set in initView, and onViewClicked uses it on every branch, so initView must have run before
     * the first click or onResume replay.
     */
    private FragmentManagerHelper mFragmentManagerHelper;

    /**
     * Fragments are created on first selection and reused afterwards; only mHomeFragment is added
     * up front in initView.
     */
    private HomeFragment mHomeFragment;
    private OrderFragment mOrderFragment;
    private MyCenterFragment mMyCenterFragment;
    private LeagueFragment leagueFragment;

    /**
     * Position of the current tab as onResume uses it against ll_bottun_contian: 0 home, 1 order,
     * 3 league, 4 my center. Order and league compare against it to ignore a repeat click.
     */
    int mIndex = 0;
    /**
     * Labels toggled by setBottomTextColor; a label left out of this list is never enabled or
     * disabled there.
     */
    List<TextView> textViews = new ArrayList<>(3);
    @InjectPresenter
    MainPresenter mMainPresenter;
    UserInfoBean customInfo;

    /**
     * Used only to start the runtime permission request; its outcome is handled later in the
     * consumer inside requestPermission.
     */
    @Override
    protected void intTitle() {

        requestPermission();
    }

    @Override
    protected void initView() {

        mFragmentManagerHelper = new FragmentManagerHelper(getSupportFragmentManager(), R.id.fl_contanier);

        // Same image set as the home branch of onViewClicked, matching the starting mIndex of 0.
        Glide.with(this).load(R.mipmap.syred).into(ivHomeIcon);
        Glide.with(this).load(R.mipmap.ddhui).into(ivOrderIcon);
        Glide.with(this).load(R.mipmap.hg).into(iv_league_icon);
        Glide.with(this).load(R.mipmap.wdhui).into(ivMycenterIcon);

        // Order of the list does not matter, since setBottomTextColor matches labels by reference.
        textViews.add(tvHome);
        textViews.add(tvOrder);
        textViews.add(tv_league);
        textViews.add(tvMycenter);

        // Home is added once here; onResume's replay with mIndex 0 then switches to this same
        // instance.
        if (mHomeFragment == null) {
            mHomeFragment = new HomeFragment();
            mFragmentManagerHelper.add(mHomeFragment);
        }
    }

    private void getLoacationUserInfo() {
        String customInfoS = (String) getParam("用户信息", "");
        customInfo = new Gson().fromJson(customInfoS, UserInfoBean.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The answer comes back through the presenter's callback into onVersion.
        mMainPresenter.getVersion(this);

    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void netErroRefresh() {

    }

    /**
     * Single handler for the four tab layouts, also called by onResume with a bottom bar child. A
     * null view does nothing. Each branch loads its own selected image and the others' unselected
     * ones, disables its label, switches fragment and records mIndex.
     */
    @OnClick({R.id.ll_home, R.id.ll_order, R.id.ll_mycenter, R.id.ll_league})
    public void onViewClicked(View view) {
        if (view != null) {
            switch (view.getId()) {
                // Home has neither a login check nor a repeat guard, so every onResume with mIndex
                // 0 reloads the icons and switches to mHomeFragment again.
                case R.id.ll_home://首页
                    Glide.with(this).load(R.mipmap.syred).into(ivHomeIcon);
                    Glide.with(this).load(R.mipmap.ddhui).into(ivOrderIcon);
                    Glide.with(this).load(R.mipmap.hg).into(iv_league_icon);
                    Glide.with(this).load(R.mipmap.wdhui).into(ivMycenterIcon);
                    setBottomTextColor(tvHome);
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                    }
                    mFragmentManagerHelper.switchFragment(mHomeFragment);
                    mIndex = 0;
                    break;
                case R.id.ll_order://订单
                    // Order already showing: return without reloading, which also makes onResume's
                    // replay of this tab a no-op.
                    if (mIndex == 1) {
                        return;
                    }
                    // Not logged in: open LoginActivity and return before touching icons or
                    // mIndex, so the previous tab stays current.
                    if (!PreferencesUtil.getInstance().isLogin()) {//没有登录跳转登录页
                        startActivity(LoginActivity.class, null);
                        return;
                    }

                    Glide.with(this).load(R.mipmap.syhui).into(ivHomeIcon);
                    Glide.with(this).load(R.mipmap.ddred).into(ivOrderIcon);
                    Glide.with(this).load(R.mipmap.hg).into(iv_league_icon);
                    Glide.with(this).load(R.mipmap.wdhui).into(ivMycenterIcon);
                    setBottomTextColor(tvOrder);
                    if (mOrderFragment == null) {
                        mOrderFragment = new OrderFragment();
                    }
                    mFragmentManagerHelper.switchFragment(mOrderFragment);
                    mIndex = 1;
                    break;
                case R.id.ll_mycenter://我的
                    // No repeat guard here, so each click or replay reloads icons and calls
                    // switchFragment again.
                    if (!PreferencesUtil.getInstance().isLogin()) {//没有登录跳转登录页
                        startActivity(LoginActivity.class, null);
                        return;
                    }
                    Glide.with(this).load(R.mipmap.syhui).into(ivHomeIcon);
                    Glide.with(this).load(R.mipmap.ddhui).into(ivOrderIcon);
                    Glide.with(this).load(R.mipmap.hg).into(iv_league_icon);
                    Glide.with(this).load(R.mipmap.wdred).into(ivMycenterIcon);
                    setBottomTextColor(tvMycenter);
                    if (mMyCenterFragment == null) {
                        mMyCenterFragment = new MyCenterFragment();
                    }
                    mFragmentManagerHelper.switchFragment(mMyCenterFragment);
                    // onResume later uses this value as a child position in ll_bottun_contian.
                    mIndex = 4;

                    break;

                case R.id.ll_league://联盟

                    // Repeat click on the active league tab returns before the login check.
                    if (mIndex == 3) {
                        return;
                    }
                    if (!PreferencesUtil.getInstance().isLogin()) {//没有登录跳转登录页
                        startActivity(LoginActivity.class, null);
                        return;
                    }

                    Glide.with(this).load(R.mipmap.syhui).into(ivHomeIcon);
                    Glide.with(this).load(R.mipmap.ddhui).into(ivOrderIcon);
                    Glide.with(this).load(R.mipmap.hgred).into(iv_league_icon);
                    Glide.with(this).load(R.mipmap.wdhui).into(ivMycenterIcon);
                    setBottomTextColor(tv_league);
                    if (leagueFragment == null) {
                        leagueFragment = new LeagueFragment();
                    }
                    mFragmentManagerHelper.switchFragment(leagueFragment);
                    mIndex = 3;

                    break;
            }
        }
    }

    /**
     * Disables the given label and enables every other one, so after a call with a listed label
     * exactly one label in textViews is disabled.
     */
    private void setBottomTextColor(TextView textview) {
        for (TextView temp : textViews) {//设置未选中颜色
            if (temp == textview) {
                temp.setEnabled(false);
            } else {
                temp.setEnabled(true);
            }
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        // Only records the requested index; the page changes at the next onResume, which replays
        // the click for that position. Other event types are ignored.
        if (baseEvent instanceof MainActivityChangPageEvnent) {
            mIndex = ((MainActivityChangPageEvnent) baseEvent).getChangeIndex();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays the tab at mIndex on every resume, so coming back from LoginActivity or after
        // onEvent re-applies that tab; getChildAt returns null for a position with no child, which
        // onViewClicked ignores.
        onViewClicked(ll_bottun_contian.getChildAt(mIndex));

    }

    private void requestPermission() {
        // RxPermissions emits one Boolean that is true only when all five permissions are granted;
        // any denial goes to the toast branch and location is not started.
        new RxPermissions(this).request("android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.CAMERA", "android.permission.CALL_PHONE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            HuHuApplication.getInstance().startLocation();
                        } else {
                            showToast("你拒绝了权限申请有些功能不能使用");
                        }
                    }
                });

    }

    @Override
    public void onVersion(VersionBean versionBean) {
        // Without version info in the response, no update step runs.
        if (versionBean.getVersionInfo() == null) return;
        String versionNumber = versionBean.getVersionInfo().getVersionNumber();
        String aPPVersionNameFromAPP = GeneralUtil.getAPPVersionNameFromAPP(this);
        String desc = versionBean.getVersionInfo().getVersionDesc();
        // Receives the installed version name from GeneralUtil and the server's number,
        // description, title and download URL.
        AppUpdateUtils appUpdateUtils = new AppUpdateUtils(this, aPPVersionNameFromAPP, versionNumber, desc, "示例商城", versionBean.getVersionInfo().getVersionUrl());

        // The current activity's process name is logged and passed to InstallIntercept together
        // with that activity.
        String p = GeneralUtil.getAppProcessName(AppManagerUtil.instance().currentActivity());
        Log.e("onVersion: ", p);
        appUpdateUtils.addIntercept(new InstallIntercept(AppManagerUtil.instance().currentActivity(), p));
        // startDownLoad fills mBuilder and mNotifyManager; progress and finishDownLoad use them,
        // so they rely on startDownLoad having run first.
        appUpdateUtils.update(new DownloadLisenter() {
            @Override
            public void startDownLoad() {
                // From API 26 a notification must name a channel, so the "chat" channel is created
                // with high importance before a builder bound to that id is made.
                if (Build.VERSION.SDK_INT >= 26) {
                    createNotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
                    mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mBuilder = new NotificationCompat.Builder(MainActivity.this, "chat");
                    mBuilder.setContentTitle("呼呼身边")
                            .setContentText("呼呼身边正在更新")
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.app_icon).build();
                } else {
                    mNotifyManager = (NotificationManager) MainActivity.this.getSystemService(Context.NOTIFICATION_SERVICE);
                    mBuilder = new NotificationCompat.Builder(MainActivity.this);
                    mBuilder.setContentTitle("呼呼身边")                        //标题
                            .setContentText("呼呼身边正在更新")   //内容
                            .setSmallIcon(R.mipmap.app_icon)
                    ;//小图标
                }


            }

            @Override
            public void progress(long maxProgress, long progress) {
                // Long sizes are narrowed to int for setProgress; false gives a determinate bar.
                mBuilder.setProgress((int) maxProgress, (int) progress, false);
                // Every notify uses the same id, so one notification is updated, and
                // setOnlyAlertOnce keeps later updates from alerting again.
                mBuilder.setOnlyAlertOnce(true);
                mNotifyManager.notify(id, mBuilder.build());
            }

            @Override
            public void finishDownLoad(File f) {
                // setProgress(0, 0, false) removes the bar, and the same id replaces the progress
                // notification with the finished text.
                mBuilder.setContentText("呼呼身边下载完成").setProgress(0, 0, false);
                mNotifyManager.notify(id, mBuilder.build());

            }

            @Override
            public void onFail() {
                // Failure only shows a toast; a progress notification already posted is left as it
                // was.
                showToast("下载失败");
            }
        });
    }

    /**
     * Marked for API 26 because NotificationChannel exists from there; its only caller checks
     * SDK_INT >= 26 first.
     */
    @TargetApi(26)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Shared between startDownLoad and the later listener callbacks.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    /**
     * Fixed id, so progress and completion post to the same notification.
     */
    private int id = 1;
}
