/*
 * Loads a red-envelope page from the intent URL in a WebView and exposes this activity to the
 * page's JavaScript as "android". Three bridge methods take a JSON envelope record from the page:
 * edit opens RedenvelopeHbActivity, cancel calls the presenter, and share goes through RxShare,
 * each only when the status is 0 or 1. Each bridge call first checks that the last loaded page has
 * the same host and port as the start URL. pageUrl carries that check: the WebViewClient writes it
 * and the bridge methods read it on the JavaScript bridge thread. A progress bar tracks loading.
 */
package com.belridor.huhushop.home.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.mycenter.contract.CustomerContract;
import com.belridor.huhushop.mycenter.presenter.CustomerPresenter;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.google.gson.Gson;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import io.reactivex.functions.Consumer;

public class Hb_WebActivity extends BaseHHSActivity<CustomerPresenter> implements CustomerContract.CustomerContractView {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progressBar1)
    ProgressBar pg1;


    @InjectPresenter
    CustomerPresenter redenvelopeListPresenter;

    private String url;
    private String titleContent;
    private String msgContent;
    /**
     * Volatile because the bridge methods read it on the JavaScript bridge thread, not the UI
     * thread that writes it.
     */
    private volatile String pageUrl;


    @Override
    public int getlayoutId() {
        return R.layout.activity_jlshow;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        url = bundle.getString("url");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("红包详情")
                .build();
    }

    @Override
    protected void initView() {
        //设置是否缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposes every @JavascriptInterface method of this activity to page scripts under the
        // name "android".
        webView.addJavascriptInterface(this, "android");

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否可以和js互动
        webView.getSettings().setJavaScriptEnabled(true);
        //设置是可以使用放大缩小按钮
        webView.getSettings().setSupportZoom(true);
        //设置可以使用缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        //不使用webview自带的
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String startedUrl, Bitmap favicon) {
                super.onPageStarted(view, startedUrl, favicon);
                // Clears the recorded page while a navigation is in progress, so the bridge refuses calls.
                pageUrl = null;
            }

            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                super.onPageFinished(view, finishedUrl);
                // Records the loaded main-frame page so the bridge can check which page is calling.
                pageUrl = view.getUrl();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar hides; any other value shows it with that progress. The pg1 null
                // check covers callbacks that arrive after unbind has nulled the view.
                if (progress == 100) {
                    if (pg1 != null) {
                        pg1.setVisibility(View.GONE);
                    }
                } else {
                    if (pg1 != null) {
                        pg1.setVisibility(View.VISIBLE);
                        pg1.setProgress(progress);
                    }
                }
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // initData runs the single load; later navigation happens inside the WebView.
        webView.loadUrl(url);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void customerCancelRedenvelope(BaseResult baseResult) {
        // On success the screen closes so the page is not shown for a cancelled envelope.
        if (baseResult.code.equals("1000")) {
            showToast("取消成功");
            finish();
        }
    }


    /**
     * Compares host, ignoring case, and port between the start URL and the given URL. Uri.getPort
     * gives -1 when no port is written, so two URLs on the same host without ports match, while
     * the same host with an explicit port on only one side does not; a null on either side fails.
     */
    private boolean isStartOrigin(String currentUrl) {
        if (url == null || currentUrl == null) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri current = Uri.parse(currentUrl);
        return start.getHost() != null && start.getHost().equalsIgnoreCase(current.getHost())
                && start.getPort() == current.getPort();
    }

    @JavascriptInterface
    public void shareRedEdite(String message) {
        if (!isStartOrigin(pageUrl)) {
            return;
        }
        Gson gson = new Gson();
        // Status 0 or 1 counts as valid; the parsed record is handed to the edit screen as a
        // Serializable extra.
        ZqXqBean.DataBean.RedenvelopeInfoBean dataBean = gson.fromJson(message, ZqXqBean.DataBean.RedenvelopeInfoBean.class);

        if (dataBean.getStatus() == 0 || dataBean.getStatus() == 1) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("dataBean", dataBean);
            startActivity(RedenvelopeHbActivity.class, bundle);

        } else {
            showToast("红包不是有效红包");
        }
    }

    @JavascriptInterface
    public void shareRedCancel(String message) {
        if (!isStartOrigin(pageUrl)) {
            return;
        }
        Gson gson = new Gson();
        ZqXqBean.DataBean.RedenvelopeInfoBean dataBean = gson.fromJson(message, ZqXqBean.DataBean.RedenvelopeInfoBean.class);

        // The id is read before the status check, but it is sent to the presenter only for status
        // 0 or 1; the reply arrives in customerCancelRedenvelope.
        int redenvelopeId = dataBean.getRedenvelopeId();
        if (dataBean.getStatus() == 0 || dataBean.getStatus() == 1) {
            redenvelopeListPresenter.customerCancelRedenvelope(this, redenvelopeId);
        } else {
            showToast("红包不是有效红包");
        }
    }

    @JavascriptInterface
    public void shareRedUrl(String message) {
        if (!isStartOrigin(pageUrl)) {
            return;
        }
        Gson gson = new Gson();
        ZqXqBean.DataBean.RedenvelopeInfoBean dataBean = gson.fromJson(message, ZqXqBean.DataBean.RedenvelopeInfoBean.class);
        dataBean.getRedenvelopeId();

        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon);

        // Title and message are stored before the status check, so shar, which reads them from the
        // fields, shares this record's text together with the start URL.
        titleContent = dataBean.getTitleContent();
        msgContent = dataBean.getMsgContent();

        if (dataBean.getStatus() == 0 || dataBean.getStatus() == 1) {
            shar(drawable.getBitmap());
        } else {
            showToast("红包不是有效红包");
        }
    }

    /**
     * Shares the stored title and message with the start URL and the given thumbnail; the
     * subscriber does nothing with the result.
     */
    private void shar(Bitmap bitmap) {
        RxShare.create(this).share(titleContent,
                msgContent, bitmap, url, 99).subscribe(new Consumer<ShareResult>() {
            @Override
            public void accept( ShareResult shareResult) throws Exception {

            }
        });

    }
}
