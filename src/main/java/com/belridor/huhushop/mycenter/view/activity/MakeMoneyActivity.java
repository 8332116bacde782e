/*
 * Shows a web page whose address comes from the presenter, and offers two image buttons that open
 * InvitationActivity. initView sets up the WebView and its progress bar first. initData then asks
 * MakeMoneyPresenter for the link, and the result comes back through onSuccess, which loads the
 * URL, or through onError, which shows the error page. netErroRefresh retries by running the same
 * request again.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.mycenter.contract.MakeMoneyContract;
import com.belridor.huhushop.mycenter.presenter.MakeMoneyPresenter;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class MakeMoneyActivity extends BaseHHSActivity<MakeMoneyPresenter> implements MakeMoneyContract.MakeMoneyView {
    @InjectPresenter
    MakeMoneyPresenter mMakeMoneyPresenter;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;


    @Override
    protected void netErroRefresh() {
        // Retries with exactly the request the first load used; the bundle argument is not read by
        // initData.
        initData(null);
    }

    @Override
    protected void intTitle() {
        DefaultNavigationBar mainNavigationBar = new DefaultNavigationBar.Builder(this)
                .setTitle("我要赚钱").build();

    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {
        WebSettings webSettings = webView.getSettings();
        // Page scripts can call this activity's @JavascriptInterface methods through the name
        // "android", which makes postMessage reachable from JavaScript.
        webView.addJavascriptInterface(this, "android"); //允许JS调用Android
        // 设置WebView可以使用JavaScript等
        webSettings.setJavaScriptEnabled(true);
        webSettings .setJavaScriptCanOpenWindowsAutomatically(true);
        // With caching off, every load of the page goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps each navigation inside this WebView rather than passing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The bar shows only while loading; for example, 40 shows it at 40 of the default
                // maximum of 100, and 100 hides it.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }
        });
    }

    @JavascriptInterface
    public void postMessage(String message) {

    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Passes this activity as the view that receives the link or the error.
        mMakeMoneyPresenter.用户我要赚钱链接(this);
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onError(Exception e) {
        showErroPage();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_makemoney;
    }

    @OnClick({R.id.iv_01, R.id.iv_02})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_01:
                // Both buttons write the same key, so the started activity gets a different
                // address depending on which image was tapped.
                bundle.putString("邀请类型", "https://app.shop.example:8022/api/customer/common/getCustomerRebateUrl");
                break;
            case R.id.iv_02:
                bundle.putString("邀请类型", "https://app.shop.example:8022/api/customer/common/getMerchantRebateUrl");
                break;
        }
        startActivity(InvitationActivity.class, bundle);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(UrlBean bean) {
        isNetRequestOk();
        // Loading starts here, after the success call, and progress then drives the bar set up in
        // initView.
        webView.loadUrl(bean.accessUrl);

    }
}
