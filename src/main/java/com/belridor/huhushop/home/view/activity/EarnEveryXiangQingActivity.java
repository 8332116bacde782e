/*
 * Shows the detail screen for one red envelope. The id from the intent drives a presenter fetch,
 * and its reply fills the merchant header, the claim button and the claimer count, then loads the
 * envelope's content page in the WebView. Claiming is a three-step exchange through the presenter:
 * request verification images, let the user answer in HbDialog, then check that answer and, on
 * success, send the claim with the location held by HuHuApplication. Later clicks and callbacks
 * read the reply values stored in fields here, so those fields keep their defaults until
 * getCustomerRedenvelope runs with code "1000". Reporting goes through the Dialog_FanWei callback
 * and sharing goes through RxShare.
 */
package com.belridor.huhushop.home.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.DaoLiAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.utils.Dialog_FanWei;
import com.belridor.huhushop.utils.Dialog_Hb;
import com.belridor.huhushop.utils.HbDialog;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.google.gson.Gson;
import com.altador.framework.base.BaseResult;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class EarnEveryXiangQingActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView {

    @BindView(R.id.web_hongbao)
    WebView webView;
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;
    @BindView(R.id.tv_jubao)
    TextView tv_jubao;
    @BindView(R.id.tv_lingqu)
    TextView tv_lingqu;
    @BindView(R.id.tv_fenx)
    TextView tv_fenx;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_guanggao)
    TextView tv_guanggao;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.ll_dp)
    LinearLayout ll_dp;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;

    /**
     * Read from the intent and sent with the detail, image, claim and report requests, and passed
     * on to the claim-record screen.
     */
    private int redenvelopeId;
    /**
     * 0 means not yet claimed and lets a tap start verification; any other value shows a toast
     * instead, and after the detail reply it turns the button into a plain close.
     */
    private int receiveStatus;
    /**
     * Amount from the detail reply, used in the button text and handed to the verification dialog.
     */
    private double moeny;
    private int renshu;
    private String url;
    private String titleContent;
    private String msgContent;
    private String wburl;
    /**
     * Verification id from the image reply, stored as text and parsed back to int when the user's
     * answer is checked.
     */
    private String verfiyId;
    UserInfoBean mUserInfo;

    /**
     * Base64 image strings from the latest image reply; bitmapList holds their decoded bitmaps in
     * the same order.
     */
    private List<String> list;
    private DaoLiAdapter adapter;

    List<Bitmap> bitmapList = new ArrayList<>();
    private String title;
    /**
     * 1 sends a store-header tap to MainActivity; any other value opens ShopStoreActivity for
     * merchantId, but only when no merchant URL is set.
     */
    private int merchantType;
    private int merchantId;


    @Override
    public int getlayoutId() {
        return R.layout.earnevery_xianqing;
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        redenvelopeId = bundle.getInt("redenvelopeId");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("赚钱详情")
                .build();
    }

    /**
     * Configures the WebView and wires every handler once; the handlers read fields that
     * getCustomerRedenvelope fills in later.
     */
    @Override
    protected void initView() {
        list = new ArrayList<>();
        //设置是否缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否可以和js互动
        webView.getSettings().setJavaScriptEnabled(true);
        //设置是可以使用放大缩小按钮
        webView.getSettings().setSupportZoom(true);
        //设置可以使用缩放按钮
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lays the page out at its declared width and zooms it
        // out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        //不使用webview自带的
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets this WebView load every link itself, so navigation stays
                // inside this screen.
                return false;
            }
        });
        // Reads the stored user JSON; with the "" default, Gson returns null, so mUserInfo can be
        // null and the report callback then sends nothing.
        String isInfo = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(isInfo, UserInfoBean.class);

        tv_guanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start means Back from the promotion screen does not return
                // here.
                startActivity(New_TuigActivity.class, null);
                finish();
            }
        });
        ll_dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty merchant URL takes priority and opens in WebViewActivity; otherwise
                // merchantType decides, e.g. type 1 goes to MainActivity, type 2 to
                // ShopStoreActivity with merchantId under the "商户ID" key.
                if (wburl != null && !wburl.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wburl);
                    startActivity(WebViewActivity.class, bundle);
                } else {

                    if (merchantType == 1) {
                        startActivity(MainActivity.class,null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("商户ID", merchantId);
                        startActivity(ShopStoreActivity.class, bundle);
                    }
                }

            }

        });
        tv_fenx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app icon becomes the share thumbnail; the title, message and link are the
                // ones stored from the detail reply.
                BitmapDrawable drawable = (BitmapDrawable) getResources()
                        .getDrawable(R.mipmap.app_icon);
                shar(drawable.getBitmap());
            }
        });
        tv_renshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("redenvelopeId", redenvelopeId);
                startActivity(HongBaoJiLuActivity.class, bundle);
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_FanWei.getInstance().showHbDialog();
            }
        });
        // Both dialogs are reached through getInstance(), and this screen registers its callbacks
        // on them here; the chosen report reason arrives as str and is sent with the stored user's
        // mobile number.
        Dialog_FanWei.getInstance().setItemClickCallBack(new Dialog_FanWei.ItemClickCallBack() {
            @Override
            public void onItemClick(String str) {
                if (mUserInfo == null) {
                    return;
                }
                redenvelopeListPresenter.redenvelopeReport(EarnEveryXiangQingActivity.this, redenvelopeId, mUserInfo.getCustomInfo().getMobile(), str);
            }
        });
        tv_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // First claim step: ask the presenter for verification images, which come back in
                // receiveVerifyImageList.
                if (receiveStatus == 0) {
                    redenvelopeListPresenter.receiveVerifyImageList(EarnEveryXiangQingActivity.this, redenvelopeId);
                } else {
                    showToast("已经领取过了");
                }

            }
        });
        HbDialog.getInstance().setOnDialogClickListener(new HbDialog.OnDialogClickListener() {


            @Override
            public void onSureClickListener(String s) {
                // Second claim step: s is the user's answer, checked against the id from the image
                // reply; the result comes back in checkVerifyImageList.
                redenvelopeListPresenter.checkVerifyImageList(EarnEveryXiangQingActivity.this, Integer.parseInt(verfiyId), s);
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void initData(Bundle bundle) {
        // Starts the detail fetch that every later step depends on.
        redenvelopeListPresenter.getCustomerRedenvelope(this, redenvelopeId);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {
        // Only code "1000" counts as success; any other code leaves the fields and views
        // unchanged.
        if (dataBean.code.equals("1000")) {
            moeny = dataBean.getRedenvelopeInfo().getReceiveAmount();
            title = dataBean.getRedenvelopeInfo().getMerchantName();
            renshu = dataBean.getRedenvelopeInfo().getReceiveCount();
            receiveStatus = dataBean.getRedenvelopeInfo().getReceiveStatus();
            url = dataBean.getRedenvelopeInfo().getContentUrl();
            titleContent = dataBean.getRedenvelopeInfo().getTitleContent();
            msgContent = dataBean.getRedenvelopeInfo().getMsgContent();
            merchantType = dataBean.getRedenvelopeInfo().getMerchantType();
            merchantId = dataBean.getRedenvelopeInfo().getMerchantId();
            wburl = dataBean.getRedenvelopeInfo().getMerchantUrl();
            GlideImageUtils.loadImag(this, dataBean.getRedenvelopeInfo().getPicUrl(), iv_shop_head);
            // The amount is a double, so an amount of 2 is shown as "2.0" in this text.
            if (receiveStatus == 0) {
                //还没领取
                tv_lingqu.setText("立即领取" + moeny + "元红包");
            } else {
                tv_lingqu.setText("我已领" + moeny + "元，去领更多红包");
                // Replaces the claim listener set in initView, so once the envelope is claimed a
                // tap only closes this screen.
                tv_lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            // Html.fromHtml renders the count as plain text followed by a blue link label; the
            // whole view opens the claim records.
            tv_renshu.setText(Html.fromHtml(renshu + "人已领取," + "<font color = '#4297FF'>查看全部></font>"));

            tv_name.setText(dataBean.getRedenvelopeInfo().getMerchantName());

            webView.loadUrl(url);
        }
    }

    @Override
    public void receiveRedenvelope(LingHbBean lingHbBean) {
        if (lingHbBean.code.equals("1000")) {
            // Final claim reply: shows the received amount, with the "xq" tag and the envelope id.
            Dialog_Hb.getInstance().showHbDialog(lingHbBean.getReceiveAmount(), "xq", redenvelopeId);
        }
    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {
        if (dataBean.code.equals("1000")) {
            verfiyId = dataBean.getVerifyId() + "";

            // Both lists are cleared first, so a repeated claim attempt shows only the new images.
            list.clear();
            bitmapList.clear();
            list.addAll(dataBean.getImageList());

            for (int i = 0; i < list.size(); i++) {
                Bitmap bitmap = stringToBitmap(list.get(i));
                bitmapList.add(bitmap);
            }

            // The dialog opens only when the reply held at least one image; shuaxin is called
            // after it is shown.
            if (bitmapList.size() != 0) {
                HbDialog.getInstance().showHbDialog(bitmapList, moeny, title);
                HbDialog.getInstance().shuaxin();
            }
        }
    }

    /**
     * Decodes with Base64.DEFAULT and then lets BitmapFactory build the image; BitmapFactory
     * returns null when the bytes are not a decodable image.
     */
    public Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        byte[] bitmapArray;
        bitmapArray = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {
        if (baseResult.code.equals("1000")) {
            showToast("验证成功");
            // On success the dialog is closed, then the third step sends the claim with latitude
            // and longitude as strings; its reply arrives in receiveRedenvelope.
            HbDialog.getInstance().dismiss();

            LocationEvnet mCurrentLocation = HuHuApplication.getmCurrentLocation();
            redenvelopeListPresenter.receiveRedenvelope(this, redenvelopeId, "" + mCurrentLocation.latitude, "" + mCurrentLocation.lontitude);
        } else {
            // On failure the dialog stays open and only a toast asks the user to close it and
            // retry, which starts again from a new image request.
            showToast("验证失败,请关闭后重试");


        }
    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {
        if (baseResult.code.equals("1000")) {
            showToast("举报成功");
        }
    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean dataBean) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean dataBean) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean dataBean) {

    }

    @Override
    public void activitySignup(ActivitySignupBean dataBean) {

    }

    @Override
    public void uploadProoce(long currentSize, long totalSize) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }


    /**
     * The subscriber does nothing with the share result; the 99 is passed to RxShare unchanged.
     */
    private void shar(Bitmap bitmap) {
        //分享相关
        RxShare.create(EarnEveryXiangQingActivity.this).share(titleContent,
                msgContent, bitmap, url, 99).subscribe(new Consumer<ShareResult>() {
            @Override
            public void accept( ShareResult shareResult) throws Exception {

            }
        });

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }
}
