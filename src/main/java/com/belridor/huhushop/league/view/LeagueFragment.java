/*
 * Shows the league screen. On load it asks the presenter for the user profile and the agent
 * earnings, and the presenter's callbacks decide what is shown. getUserInfoResult branches on the
 * agent flag: it either requests the join URL, which onSuccess loads into the WebView, or requests
 * agent info, which getAgentInfo writes into the text fields while also setting name, status and
 * code. showEarnings stores the pay-password flag, the bank-card flag, the account id and the
 * withdrawable amount, and the tv_authent tap reads them later, so that tap depends on both
 * responses having arrived. Share results go through Glide to get a bitmap and then through
 * RxShare, and the page's script can call back into postMessage through the bridge named
 * "android".
 */
package com.belridor.huhushop.league.view;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;
import com.belridor.huhushop.league.activity.AgentActivity;
import com.belridor.huhushop.league.activity.AgentCertUrlActivity;
import com.belridor.huhushop.league.activity.AgentShenhe_Activity;
import com.belridor.huhushop.league.activity.AuthenticationActivity;
import com.belridor.huhushop.league.activity.FranchisorActivity;
import com.belridor.huhushop.league.activity.JianLiActivity;
import com.belridor.huhushop.league.activity.MerchantActivity;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.belridor.huhushop.league.presenter.JoinImmediatelyInfoPresenter;
import com.belridor.huhushop.mycenter.view.activity.AddBankActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingBankPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianActivity;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.BaseNavigtionBar;
import com.altador.framework.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

public class LeagueFragment extends BaseHHSFragment<JoinImmediatelyInfoPresenter> implements JoinImmediatelyContract.JoinImmediatelyContractView {


    private BaseNavigtionBar mNavigtionBar;
    @BindView(R.id.web_view)
    WebView webView;
    @InjectPresenter
    JoinImmediatelyInfoPresenter joinImmediatelyInfoPresenter;
    UserInfoBean mUserInfo;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    private String jiangliurl;
    private String name;
    /**
     * Real-name review state, set only by getAgentInfo. onViewClicked opens AuthenticationActivity
     * for "0" and "3" and AgentShenhe_Activity for "1". For "2" it runs the withdrawal checks, and
     * it ignores any other value.
     */
    private String status;
    /**
     * Invite code from getAgentInfo, passed as the "code" extra to JianLiActivity by both share
     * handlers and by the tv_jianli tap. It stays null until that response succeeds.
     */
    private String code;
    /**
     * Filled in by showEarnings. Its default of false means a status "2" tap made before the
     * earnings arrive shows the pay-password dialog.
     */
    private boolean mHasPayPasswd;
    /**
     * True only when the earnings response lists at least one bank card.
     */
    private boolean mApplayBanck = false;
    @BindView(R.id.tv_balance)
    TextView tv_balance;//余额
    @BindView(R.id.tv_todayRebate)
    TextView tv_todayRebate;//今日返利

    @BindView(R.id.tv_historyAmount)
    TextView tv_historyAmount;//历史返利
    @BindView(R.id.tv_invitecode)
    TextView tv_invitecode;//邀请码
    @BindView(R.id.tv_customername)
    TextView tv_customername;//名字
    @BindView(R.id.tv_expiredTime)
    TextView tv_expiredTime;//到期

    @BindView(R.id.civ_head)
    CircleImageView civ_head;//头像
    private String userid;
    /**
     * Withdrawable amount from showEarnings. A status "2" tap only opens TixianActivity when this
     * is above zero.
     */
    private double tixianmoney;



    @Override
    protected void intTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_league;
    }

    /**
     * Makes JavaScript available to the page, exposes this fragment to page script as "android",
     * turns caching off and keeps links inside the view. It also ties the progress bar to load
     * progress and makes Back walk the web history. onHiddenChanged calls this again on every
     * show, so the bridge and both clients are reattached each time.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView(ViewGroup rootView) {
        WebSettings webSettings = webView.getSettings();

        //添加JS交互，需要添加该方法
        webView.addJavascriptInterface(this, "android");
        //调用JS方法.安卓版本大于17,加上注解 @JavascriptInterface
        //设置WebView支持JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                // Returning false lets the WebView load each navigated URL itself rather than
                // handing it to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgres) {
                // At 100 the bar is hidden. Any lower value shows it at that progress, so 40 shows
                // a bar at 40.
                if (newProgres == 100) {
                    pg1.setVisibility(View.GONE);

                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgres);
                }
            }

        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a non-repeated Back key is handled here. When there is no page history,
                // false is returned so the press falls through to the host.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                    //返回键退回
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();// 返回前一个页面
                        return true;
                    }

                }
                return false;
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }


    /**
     * Starts the two requests whose callbacks drive the screen: getUserInfoResult, and
     * showEarnings. Neither call here waits for the other, so the state they set is read later, on
     * taps.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取个人信息
        joinImmediatelyInfoPresenter.getUserInfo(getActivity());
           //获代理收益
        joinImmediatelyInfoPresenter.getEarnings(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    /**
     * Shown when status is "2" and a pay password exists but no bank card is recorded. Confirming
     * opens AddBankActivity. The dialog is 80% of the screen width, which is 864 px on a 1080 px
     * wide screen.
     */
    private void showHihtDialog() {
        final AlertDialog alertDialog = new AlertDialog
                .Builder(getActivity())
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8), -2)
                .create();
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddBankActivity.class, null);
                alertDialog.dismiss();

            }
        });
        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Receives the URL that getUserInfoResult requests for non-agent users. The page loaded here
     * is the one whose script can reach postMessage.
     */
    @Override
    public void onSuccess(GetAgentUrl result) {
        //加布局加载网页
        webView.loadUrl(result.invitePersonJoinUrl);

    }

    //邀请代理
    @Override
    public void inviteCustomerAgent(ShareBean result) {
        if (TextUtils.isEmpty(result.getShareImage())) {
            shar(result, ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap());
            return;
        }
        Glide.with(this)
                .load(result.getShareImage())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shar(result, resource);
                    }
                });
    }

    /**
     * Opens the share flow with the title, content, bitmap and invite URL. The trailing 1 is
     * passed to RxShare unchanged. Each ShareResult is handled by its msg: one value opens
     * JianLiActivity with "daili" set and "shanghu" empty, RxShare.cp_Link copies the invite URL,
     * and any other value is shown as a toast.
     */
    private void shar(final ShareBean result, Bitmap resource) {
        RxShare.create(getActivity())
                .share(result.getShareTitle(),
                      result.getShareContent(),
                        resource,
                        result.getInviteUrl(),
                        1)

                .subscribe(new Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult shareResult) throws Exception {
                        //"弹二维码"
                        if (shareResult.msg == "\u5f39\u4e8c\u7ef4\u7801") {
                            Bundle bundle=new Bundle();
                            bundle.putString("daili","daili");
                            bundle.putString("shanghu","");
                            // code is null until getAgentInfo succeeds, and in that case this
                            // extra is null.
                            bundle.putString("code",code);
                            startActivity(JianLiActivity.class,bundle);
                        } else if (shareResult.msg == RxShare.cp_Link) {//复制链接

                            // Uses android.content.ClipboardManager.setText, which places the
                            // invite URL on the clipboard as plain text.
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(result.getInviteUrl());

                        } else {
                            showToast(shareResult.msg);
                        }

                    }
                });
    }
    /**
     * Follows the same flow as shar and is called from sharData. Only the JianLiActivity extras
     * differ: here "shanghu" is set and "daili" is empty.
     */
    private void shars(final ShareBean result, Bitmap resource) {
        RxShare.create(getActivity())
                .share(result.getShareTitle(),
                        result.getShareContent(),
                        resource,
                        result.getInviteUrl(),
                        1)

                .subscribe(new Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult shareResult) throws Exception {
                        //"弹二维码"
                        if (shareResult.msg == "\u5f39\u4e8c\u7ef4\u7801") {
                            Bundle bundle=new Bundle();
                            bundle.putString("shanghu","shanghu");
                            bundle.putString("daili","");
                            bundle.putString("code",code);
                            startActivity(JianLiActivity.class,bundle);

                        } else if (shareResult.msg == RxShare.cp_Link) {//复制链接

                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(result.getInviteUrl());

                        } else {
                            showToast(shareResult.msg);
                        }

                    }
                });
    }

    /**
     * Each time the fragment becomes visible again, it reruns initView and initData. This rebinds
     * the WebView and refetches the profile and earnings, so the screen reflects any change made
     * in the activities it opened.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView(mRootView);
            initData(null);

        }
    }
    /**
     * Handles every tap bound to these ids. Most cases open an activity directly. The two invite
     * rows instead ask the presenter, and their sharing starts later from presenter callbacks
     * rather than from here.
     */
    @OnClick({R.id.rl_shanghu, R.id.rl_daili, R.id.tv_yq_daili, R.id.tv_authent,R.id.tv_sqs,R.id.tv_jianli
    ,R.id.tv_tuiguang_shanghu,R.id.tv_qianbao})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_authent:
                // status is set only by getAgentInfo. Tapping before that response arrives reaches
                // a null status, and the tap is then ignored.
                if (status == null) break;
                if (status.equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    startActivity(AuthenticationActivity.class, bundle);
                } else if (status.equals("1")) {//审核中的
                    startActivity(AgentShenhe_Activity.class, null);
                } else if (status.equals("2")) {
                    // Withdrawal is gated in a fixed order: a pay password first, then at least
                    // one bank card, then a positive amount. With a password, a card and 0.0, only
                    // the toast appears and nothing opens.
                    if (mHasPayPasswd == false) {
                        showHihtPayDialog();
                        return;
                    }
                    if ((mApplayBanck == true) && (mHasPayPasswd == true)) {
                        if (tixianmoney<=0){
                            showToast("余额不足不可以提现");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("账户编号", userid);
                        // The amount is sent as a string built from the double, so 12.5 becomes
                        // "12.5".
                        bundle.putString("提现金额",tixianmoney+"");
                        startActivity(TixianActivity.class, bundle);
                    } else {
                        showHihtDialog();
                    }

                } else if (status.equals("3")) {
                  ///审核失败的
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    startActivity(AuthenticationActivity.class, bundle);
                }

                break;
            case R.id.tv_sqs:
                startActivity(AgentCertUrlActivity.class,null);
                break;
            case R.id.tv_qianbao:
                startActivity(New_MyQianBaoActivity.class, null);
                break;
            case R.id.tv_jianli:
                // Opens JianLiActivity with both "shanghu" and "daili" empty, unlike the two share
                // paths, which set one of them.
                Bundle bundle=new Bundle();
                bundle.putString("shanghu","");
                bundle.putString("daili","");
                bundle.putString("code",code);
                startActivity(JianLiActivity.class,bundle);
                break;
            case R.id.rl_daili://邀请合伙人

              joinImmediatelyInfoPresenter.inviteCustomerAgent(getActivity());
                break;
            case R.id.rl_shanghu://代理商加盟  (邀请商户)
              joinImmediatelyInfoPresenter.邀请商户(getActivity());
                break;
            case R.id.tv_yq_daili://邀请合伙人记录
                startActivity(AgentActivity.class, null);
                break;
            case R.id.tv_tuiguang_shanghu://邀请商户记录
                startActivity(MerchantActivity.class,null);
                break;
        }
    }

    /**
     * Acts only when code is "1000", and any other code leaves the screen as it was. An isAgent
     * value of 0 loads the join page. Any other value hides the WebView, shows the avatar
     * (user_head if it fails to load) and requests agent info.
     */
    @Override
    public void getUserInfoResult(UserInfoBean result) {
        if (result.code.equals("1000")) {
            if (result.getCustomInfo().getIsAgent() == 0) {
                //加布局加载网页
                joinImmediatelyInfoPresenter.getAgentUrl(getActivity());//API接口请求
                webView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.GONE);

                Glide.with(this).load(result.getCustomInfo().getLogoUrl()).error(R.mipmap.user_head).into(civ_head);
                joinImmediatelyInfoPresenter.getAgentInfo(getActivity());
            }
        }
    }
    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean result) {

    }
    /**
     * Writes the dashboard and sets name, status and code, which onViewClicked and the share
     * handlers read later. A response whose code is not "1000" leaves the earlier values in place.
     */
    @Override
    public void getAgentInfo(GetAgentInfoBean.DataBean result) {
        if (result.code.equals("1000")) {
            name = result.getCustomerName();
            // Holds the invite code, which tv_invitecode shows.
            String account = result.getInviteCode();
            // Despite its name, this local holds the expiry time, which is shown with the "/到期"
            // suffix.
            String customerName = result.getExpiredTime();
            // Numbers are turned into text by concatenation, so a balance of 3.5 displays as
            // "3.5".
            String balance = result.getBalance() + "";
            String todayRebate = result.getTodayRebate() + "";
            String historyAmount = result.getHistoryAmount() + "";
            status = result.getRealNameStatus();
            code=result.getInviteCode();
            tv_customername.setText(name);
            tv_invitecode.setText(account);
            tv_expiredTime.setText(customerName + "/到期");
            tv_balance.setText(balance);
            tv_todayRebate.setText(todayRebate);
            tv_historyAmount.setText(historyAmount);//历史返利
        }
    }

    //代理收益
    @Override
    public void showEarnings(EarningBean result) {
        if (result.getHasPayPasswd() == 0) {
            mHasPayPasswd = false;
        } else {
            mHasPayPasswd = true;
        }
        if (result.getBankcardList() == null || result.getBankcardList().isEmpty()) {
            mApplayBanck = false;
        } else {
            mApplayBanck = true;
        }
        userid=result.getAccountId()+"";
        tixianmoney=result.getWithdrawAmount();
    }

    @Override
    public void sharData(ShareBean result) {
        if (TextUtils.isEmpty(result.getShareImage())) {
            shars(result, ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap());
            return;
        }
        Glide.with(this)
                .load(result.getShareImage())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shars(result, resource);
                    }
                });
    }

    /**
     * 申请的网页App里面交互获取（商户跳转）
     * @param msg
     */
    @JavascriptInterface
    public void postMessage(String msg) {
        startActivity(FranchisorActivity.class,null);
    }
    /**
     * Reuses dialog_hiht_layout but replaces its three texts so that it asks for a withdrawal
     * password. Confirming opens SettingBankPwdActivity, and both buttons dismiss the dialog.
     */
    private void showHihtPayDialog() {
        final AlertDialog alertDialog = new AlertDialog
                .Builder(getActivity())
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8), -2)
                .create();
        TextView tv_ok = (TextView) alertDialog.getView(R.id.tv_ok);
        TextView tv_cancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        TextView tv_msg = (TextView) alertDialog.getView(R.id.tv_msg);
        tv_ok.setText("去设置");
        tv_cancle.setText("暂不设置");
        tv_msg.setText("需要设置提现密码");
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingBankPwdActivity.class, null);
                alertDialog.dismiss();

            }
        });
        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
