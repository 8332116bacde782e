/*
 * Invitation and rebate screen that hosts an H5 page in a WebView. parseIntent reads the
 * invitation type into mUrl. initData loads the saved user info and asks the presenter for the
 * earn-money link, and onSuccess then loads a rebate or invitation page chosen by mUrl, with the
 * customer ID appended. The page calls back through the "android" JavaScript bridge into
 * postMessage, which records mType and asks the presenter for share data. sharData then either
 * shows a QR-code dialog or shares through RxShare, and the back key walks the web history before
 * closing the screen.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.InvitationBean;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.mycenter.contract.InvitationContract;
import com.belridor.huhushop.mycenter.presenter.InvitationPresenter;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.google.gson.Gson;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.ScreenUtils;

import io.reactivex.functions.Consumer;

/**
 * this package is com.belridor.huhushop.mycenter.view.activity,and the class name is InvitationActivity.
 * 用户邀请返利
 */
public class InvitationActivity extends BaseHHSActivity<InvitationPresenter> implements InvitationContract.InvitationView {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    /**
     * Holds the "邀请类型" extra, not a URL. onSuccess compares it with "0" to pick the page.
     */
    private String mUrl;
    /**
     * Stays null when no user info is saved, and the pages then get an empty customerId.
     */
    private UserInfoBean.CustomInfoBean customInfo;
    @InjectPresenter
    InvitationPresenter mInvitationPresenter;
    /**
     * The last type sent by the page, which sharData reads later to choose between the QR dialog
     * and sharing.
     */
    private String mType;

    @Override
    protected void parseIntent(Bundle intent) {

        mUrl = intent.getString("邀请类型");
    }

    @Override
    @ShowLoadPage
    protected void netErroRefresh() {
        // The retry goes through the invitation request with mUrl rather than repeating initData.
        mInvitationPresenter.invitation(this, mUrl);
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("邀请返利").build();

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {
        WebSettings settings = webView.getSettings();
        // Exposes this activity to page scripts as window.android. Only methods marked
        // @JavascriptInterface, such as postMessage, are callable from the page.
        webView.addJavascriptInterface(this, "android");
        //支持js交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages load fresh from the network. The back key later switches this to cache-first for
        // history navigation.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and otherwise shows the current percentage. The null checks
                // cover callbacks that arrive after the views are unbound.
                if (newProgress == 100) {
                    if (pg1 != null) {
                        pg1.setVisibility(View.GONE);
                    }

                } else {
                    if (pg1 != null) {
                        pg1.setVisibility(View.VISIBLE);
                        pg1.setProgress(newProgress);
                    }
                }
            }
        });
    }

    //供网页js通过window.android.postMessage(type)调用
    @JavascriptInterface
    public void postMessage(String type) {
        // WebView calls bridge methods on its own thread, not the main thread. mType is stored
        // before the request so sharData can read it when the result arrives.
        mType = type;
        if ("邀请用户".equals(type)) {
            mInvitationPresenter.邀请用户(this);
        }
        // Both merchant types make the same request, and only mType later decides between the QR
        // dialog and sharing.
        if ("邀请商户".equals(type) || "邀请商户二维码".equals(type)) {
            mInvitationPresenter.邀请商户(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String userInfo = (String) getParam("用户信息", "");
        // An empty stored user info string parses to null, and then no custom info is kept.
        UserInfoBean userInfoBean = new Gson().fromJson(userInfo, UserInfoBean.class);
        if (userInfoBean != null) {
            customInfo = userInfoBean.getCustomInfo();
        }
        mInvitationPresenter.用户我要赚钱链接(this);
    }

    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception e) {

        showErroPage();
    }

    @Override
    public void showSuccess(InvitationBean result) {
        webView.loadUrl(result.accessUrl);
    }

    @Override
    public void sharData(final ShareBean result) {
        // For the merchant QR type only the dialog is shown, and nothing is shared.
        if ("邀请商户二维码".equals(mType)) {
            弹二维码框(result.getQrcodeUrl());

        } else {

            // With no share image, the app icon bitmap is used. Otherwise Glide loads the image
            // asynchronously, and sharing starts only when the bitmap is ready.
            if (TextUtils.isEmpty(result.getShareImage())) {
                shar(result, ((BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon)).getBitmap());
            } else {
                Glide.with(this).load(result.getShareImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shar(result, resource);
                    }
                });
            }
        }

    }

    @Override
    public void onSuccess(UrlBean result) {
        // "0" selects the rebate page, and any other value selects the invitation page.
        if (mUrl.equals("0")) {
            webView.loadUrl("https://h5.shop.example/#/client/rebate?customerId=" + (customInfo == null ? "" : customInfo.getCustomerId()));
        } else {
            webView.loadUrl("https://h5.shop.example/#/client/invitation?customerId=" + (customInfo == null ? "" : customInfo.getCustomerId()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断是否是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the page history, reading from cache where possible, and
            // closes the screen only when there is none.
            if (webView.canGoBack()) {
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                //返回网页上一页
                webView.goBack();
                return true;
            }
            finish();
            return true;
        }

        // Keys other than back return false without calling the superclass.
        return false;
    }

    private void shar(final ShareBean result, Bitmap bitmap) {
        // Shares title, content, bitmap and invite URL. The result message then selects one of
        // three outcomes: show the QR dialog, copy the invite URL to the clipboard, or show the
        // message as a toast.
        RxShare.create(this).share(result.getShareTitle(), result.getShareContent(), bitmap, result.getInviteUrl(), 0).subscribe(new Consumer<ShareResult>() {
            @Override
            public void accept(ShareResult shareResult) throws Exception {
                if (shareResult.msg == "弹二维码") {
                    弹二维码框(result.getQrcodeUrl());
                } else if (shareResult.msg == RxShare.cp_Link) {

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setText(result.getInviteUrl());
                } else {
                    showToast(shareResult.msg);
                }
            }
        });
    }

    /**
     * Builds a centered dialog 80% of the screen wide (for example 864 px on a 1080 px screen)
     * with wrapped height. It loads the QR image with Glide, and the cancel view dismisses the
     * dialog.
     */
    private void 弹二维码框(String qrcodeUrl) {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_er_wei_code)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT)
                .create();
        ImageView iv_code = (ImageView) alertDialog.getView(R.id.iv_code);
        Glide.with(this).load(qrcodeUrl).into(iv_code);
        alertDialog.getView(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    protected void onStop() {
        super.onStop();

        System.out.print("onStop");
    }

    @Override
    protected void onResume() {
        super.onResume();

        System.out.print("onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
