/*
 * Shows a web page in a WebView in one of two modes, chosen by the optional "jb" extra. Without
 * that extra, the screen is titled as the registration agreement, the presenter fetches the
 * agreement, and showSuccess loads its accessUrl. With it, the screen is titled as an activity
 * page and jb is loaded directly as a URL. parseIntent must run before intTitle and initData,
 * because both branch on jb.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.AgreementBean;
import com.belridor.huhushop.mycenter.contract.AgreementContract;
import com.belridor.huhushop.mycenter.presenter.AgreementPresenter;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.LoadingDialogUtils;

public class AgreementActivity extends BaseHHSActivity<AgreementPresenter> implements AgreementContract.AgreementView {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @InjectPresenter
    AgreementPresenter mAgreementPresenter;

    /**
     * URL taken from the intent; null selects agreement mode.
     */
    String jb;

    @Override
    protected void parseIntent(Bundle bundle) {
        jb = bundle.getString("jb");
    }

    @Override
    protected void intTitle() {
        if (jb == null) {
            new DefaultNavigationBar
                    .Builder(this)
                    .setTitle("注册协议")
                    .build();
        } else {
            new DefaultNavigationBar
                    .Builder(this)
                    .setTitle("活动")
                    .build();
        }

    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {

        final WebSettings settings = webView.getSettings();
        // Exposes this activity to page scripts under the name "android".
        webView.addJavascriptInterface(this, "android");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//自动打开
        // Pages are always fetched from the network, never from the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }


        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int p) {
            }
        });
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Only agreement mode goes through the presenter, so only that path can reach onLoading,
        // onError and showSuccess.
        if (jb == null) {
            mAgreementPresenter.agreement(this);
        } else {
            // Called before loadUrl here, just as in showSuccess, so both modes go through the
            // same step.
            isNetRequestOk();
            webView.loadUrl(jb);
        }
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {
        // Shows the shared loading dialog instance while the agreement request runs.
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception e) {
        // A failed agreement fetch shows the base class's error page instead of the web content.
        showErroPage();
    }

    @Override
    public void showSuccess(AgreementBean agreementBean) {
        isNetRequestOk();
        webView.loadUrl(agreementBean.accessUrl);
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_agreement;
    }
}
