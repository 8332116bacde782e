/*
 * Shows one shake-to-win red envelope: it loads its details, lets the user sign up, and, once the
 * draw is open, turns a phone shake into a receive request. initData asks the presenter for the
 * details, and getCustomerRedenvelope stores them in fields that the click handlers, the share
 * call and activitySignup read later. Shake detection is locked by isShake until showDialog clears
 * it. The accelerometer listener is registered in onResume and removed in onPause. After a strong
 * shake, a task posted one second later sends the receive request, and receiveRedenvelope shows
 * the amount won.
 */
package com.belridor.huhushop.home.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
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
import com.belridor.huhushop.event.AddressChangeEvent;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.utils.DateUtils;
import com.belridor.huhushop.utils.Dialog_FanWei;
import com.belridor.huhushop.utils.Dialog_Hb;
import com.belridor.huhushop.utils.Dialog_Yhb;
import com.belridor.huhushop.utils.HbDialog;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.google.gson.Gson;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.base.BaseResult;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YaoXiangQingActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView {
    @BindView(R.id.web_hongbao)
    WebView webView;//内容
    @BindView(R.id.tv_renshu)
    TextView tv_renshu;//报名人数

    @BindView(R.id.tv_jubao)
    TextView tv_jubao;//举报
    @BindView(R.id.tv_lingqu)
    TextView tv_lingqu;//领取
    @BindView(R.id.tv_fenx)
    TextView tv_fenx;//分享
    @BindView(R.id.tv_name)
    TextView tv_name;//商家名称
    @BindView(R.id.tv_guanggao)
    TextView tv_guanggao;//广告
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;//商家logo
    @BindView(R.id.tv_sj)
    TextView tv_sj;//商家开奖时间
    @BindView(R.id.img_gif)
    ImageView img_gif;
    @BindView(R.id.ll_dp)
    LinearLayout ll_dp;
    UserInfoBean mUserInfo;
    /**
     * Read from the intent and sent with every presenter request here: details, signup, report and
     * receive.
     */
    private int redenvelopeId;
    private ObjectAnimator anim;
    /**
     * moeny, title, renshu and time are filled by getCustomerRedenvelope and passed to Dialog_Yhb
     * when a signup succeeds before the draw time.
     */
    private double moeny;
    private String title;
    private String verfiyId;
    private int renshu;
    /**
     * Holds the dialog most recently opened by showDialog, so that a detected shake can dismiss
     * it.
     */
    AlertDialog mAlertDialog;
    ImageView imgHand;


    /**
     * Start time as text, turned into a timestamp by DateUtils.date2TimeStamp and compared with
     * the current time in both getCustomerRedenvelope and activitySignup.
     */
    private String time;
    /**
     * When non-empty, tapping ll_dp opens this address in WebViewActivity instead of the merchant
     * screens.
     */
    private String wburl;
    private int receiveStatus;
    private int signupStatus;
    private int merchantType;
    private int merchantId;
    /**
     * Content address, loaded into webView and also used as the link in the share.
     */
    private String url;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    private String titleContent;
    private String msgContent;
    private List<String> list;

    @Override
    protected void parseIntent(Bundle intent) {
        // Bundle.getInt returns 0 when the key is absent, so every request would then use id 0.
        redenvelopeId = intent.getInt("redenvelopeId");

    }


    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("摇红包详情")
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialog_Yhb is a shared instance, so it is dismissed here to avoid leaving its dialog
        // showing after this screen is gone.
        Dialog_Yhb.getInstance().dismiss();
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // onResume registers shakeListener with sensorManager, so both must already exist by the
        // first onResume.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        shakeListener = new ShakeSensorListener();
        // Rocks the target between 0, 45 and -30 degrees over 500 ms and repeats until cancelled.
        // Each unlocked sensor reading starts it, and the delayed receive task cancels it.
        anim = ObjectAnimator.ofFloat(imgHand, "rotation", 0, 45, -30, 0);
        anim.setDuration(500);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        // JavaScript and DOM storage are enabled so the content page's scripts can run. Zoom is
        // off, and the page is fitted to the screen width.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不用缓存，只从网络获取数据.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Reads the saved user info JSON. Without a stored user mUserInfo is null and the report
        // callback sends nothing.
        String string = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(string, UserInfoBean.class);
        // Returning false keeps every link inside this WebView rather than handing it to another
        // app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        tv_fenx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the app icon as the picture.
                BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon);
                Bitmap bmp = bmpDraw.getBitmap();
                shar(bmp);
            }
        });
        ll_dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice order: a merchant web address wins; otherwise merchantType 1 goes to
                // MainActivity, and any other type opens ShopStoreActivity with merchantId.
                if (wburl == null || wburl.equals("")) {
                    if (merchantType == 1) {
                        startActivity(MainActivity.class, null);
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("商户ID", merchantId);
                        startActivity(ShopStoreActivity.class, bundle1);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wburl);
                    startActivity(WebViewActivity.class, bundle);
                }
            }
        });
        tv_guanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this screen after starting the promotion screen, so back does not
                // return here.
                startActivity(New_TuigActivity.class, null);
                finish();
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_FanWei.getInstance().showHbDialog();


            }
        });
        // The text picked in Dialog_FanWei is sent as the report reason, together with the stored
        // user's mobile number.
        Dialog_FanWei.getInstance().setItemClickCallBack(new Dialog_FanWei.ItemClickCallBack() {
            @Override
            public void onItemClick(String wzFuName) {
                if (mUserInfo == null) {
                    return;
                }
                redenvelopeListPresenter.redenvelopeReport(YaoXiangQingActivity.this, redenvelopeId, mUserInfo.getCustomInfo().getMobile(), wzFuName);
            }
        });
        HbDialog.getInstance().setOnDialogClickListener(new HbDialog.OnDialogClickListener() {
            @Override
            public void onSureClickListener(String s) {

            }
        });
        tv_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result arrives in activitySignup. getCustomerRedenvelope may later replace
                // this listener with one that only finishes the screen.
                redenvelopeListPresenter.activitySignup(YaoXiangQingActivity.this, redenvelopeId);


            }
        });

    }

    private void shar(Bitmap bmp) {
        // Title, message and link come from the details response and stay null until
        // getCustomerRedenvelope succeeds. The share result is ignored.
        RxShare.create(this).share(titleContent, msgContent, bmp, url, 99).subscribe(new Consumer<ShareResult>() {
            @Override
            public void accept(ShareResult shareResult) throws Exception {

            }
        });
    }

    @Override
    protected void initData(Bundle pd) {
        // The screen keeps its layout defaults until the details callback fills it.
        redenvelopeListPresenter.getCustomerRedenvelope(this, redenvelopeId);

    }


    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean t) {
        // Only code "1000" updates anything; any other code leaves the screen and fields
        // unchanged.
        if (t.code.equals("1000")) {
            moeny = t.getRedenvelopeInfo().getGrossAmount();
            title = t.getRedenvelopeInfo().getMerchantName();
            renshu = t.getRedenvelopeInfo().getSignupCount();
            time = t.getRedenvelopeInfo().getStartTime();
            wburl = t.getRedenvelopeInfo().getMerchantUrl();
            receiveStatus = t.getRedenvelopeInfo().getReceiveStatus();
            signupStatus = t.getRedenvelopeInfo().getSignupStatus();
            url = t.getRedenvelopeInfo().getContentUrl();
            titleContent = t.getRedenvelopeInfo().getTitleContent();
            msgContent = t.getRedenvelopeInfo().getMsgContent();
            merchantType = t.getRedenvelopeInfo().getMerchantType();
            merchantId = t.getRedenvelopeInfo().getMerchantId();
            GlideImageUtils.loadImag(this, t.getRedenvelopeInfo().getLogoUrl(), iv_shop_head);
            // Status 2 shows the expired label and skips every signup and draw branch below.
            if (t.getRedenvelopeInfo().getStatus() == 2) {
                tv_lingqu.setText("已过期");
            } else {
                if (signupStatus == 1) {
                    // The current time is formatted to text and parsed back, so both stamps go
                    // through the same parser at second precision. With a start of 10:05:00 and a
                    // current time of 10:00:00, time2 < time1, so the wait texts are shown.
                    long time1 = DateUtils.date2TimeStamp(time);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      //这个是你要转成后的时间的格式
                    Date date = new Date(System.currentTimeMillis());   //获取当前时间
                    long time2 = DateUtils.date2TimeStamp(simpleDateFormat.format(date));
                    if (time2 < time1) {
                        tv_lingqu.setText("待开奖...");
                        tv_renshu.setText("已报名," + t.getRedenvelopeInfo().getStartTime() + "准时开奖!");
                        tv_sj.setText("限量" + t.getRedenvelopeInfo().getMaxQuality() + "名,已有" + renshu + "人报名");
                    } else {
                        //已参与的
                        if (t.getRedenvelopeInfo().getReceiveStatus() == 1) {
                            tv_lingqu.setText("我已领" + t.getRedenvelopeInfo().getReceiveAmount() + "元，去领更多红包");
                            tv_lingqu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        } else {
                            // Otherwise the draw is open, and showDialog unlocks shake detection.
                            tv_lingqu.setText("摇奖中");
                            showDialog();
                        }
                    }
                } else {
                    tv_lingqu.setText("立即报名");
                    tv_sj.setText(t.getRedenvelopeInfo().getStartTime() + "准时开奖");
                    tv_renshu.setText("已有" + renshu + "人报名，名额有限，动作要快哦 !");
                }
            }
            tv_name.setText(t.getRedenvelopeInfo().getMerchantName());
            // The content page is loaded in every branch, including the expired one.
            webView.loadUrl(url);
        }
    }


    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean t) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean t) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean t) {
        if (t.code.equals("1000")) {
            // The literal "yiy" is passed through as given.
            Dialog_Hb.getInstance().showHbDialog(t.getReceiveAmount(), "yiy", redenvelopeId);
        }
    }


    @Override
    public void checkVerifyImageList(BaseResult t) {
        if (t.code.equals("1000")) {
            showToast("验证成功");
        } else {
            showToast("验证失败,请关闭后重试");
        }

    }


    @Override
    public void activitySignup(ActivitySignupBean t) {
        if (t.code.equals("1000")) {
            // The signup status comes from the response, and only 0 counts as success here.
            signupStatus = t.getSignupStatus();
            if (signupStatus == 0) {
                showToast("报名成功");
                long time1 = DateUtils.date2TimeStamp(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      //这个是你要转成后的时间的格式
                Date date = new Date(System.currentTimeMillis());   //获取当前时间
                long time2 = DateUtils.date2TimeStamp(simpleDateFormat.format(date));
                // Before the start time, Dialog_Yhb shows the draw details; at or after it, the
                // user goes straight to the shake dialog.
                if (time2 < time1) {
                    Dialog_Yhb.getInstance().showHbDialog(title, time, moeny, renshu);
                } else {
                    tv_lingqu.setText("摇奖中");
                    showDialog();
                }

            }
        }

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean t) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean t) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean t) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult t) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean t) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean t) {

    }

    @Override
    public void redenvelopeReport(BaseResult t) {
        if (t.code.equals("1000")) {
            showToast("举报成功");
        }
    }
    @Override
    protected void onResume() {
        // Listens at the fastest rate only while the screen is in the foreground; onPause removes
        // the listener.
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_FASTEST);
        super.onResume();
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }


    private ShakeSensorListener shakeListener;
    private SensorManager sensorManager;

    private void playSound(Context context) {
        // Creates and starts a new player on every call.
        MediaPlayer mp = MediaPlayer.create(context, R.raw.shake_sound);
        mp.start();
    }

    private void vibrate(long ms) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(ms);
    }

    /**
     * Reacts to accelerometer readings only while isShake is false. The first reading that passes
     * the threshold sets isShake, so one shake gives exactly one receive request. Detection starts
     * locked; only showDialog and its cancel listener clear isShake.
     */
    private class ShakeSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (isShake) {
                return;
            }
            // Starts on every unlocked reading, even one below the threshold.
            anim.start();


            float[] values = event.values;
            float valueX = Math.abs(values[0]);
            float valueY = Math.abs(values[1]);
            float valueZ = Math.abs(values[2]);

            // Absolute values are used, so a jerk in either direction counts. A reading of (5,
            // 24.1, 9.8) passes through Y alone, while gravity alone (about 9.8) never does.
            if (valueX > 23 || valueY > 23 || valueZ > 23) {
                isShake = true;
                playSound(YaoXiangQingActivity.this);

                Glide.with(YaoXiangQingActivity.this).load(R.mipmap.hby).into(img_gif);

                vibrate(500);
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }

                // The one-second delay lets the GIF show before the request. The task then hides
                // it, sends the request with the stored location as text, and stops the rocking.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocationEvnet mCurrentLocation = HuHuApplication.getmCurrentLocation();
                        img_gif.setVisibility(View.GONE);

                        redenvelopeListPresenter.receiveRedenvelope(YaoXiangQingActivity.this, redenvelopeId, mCurrentLocation.latitude + "", mCurrentLocation.lontitude + "");
                        anim.cancel();
                    }
                }, 1000);

            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    }

    private void showDialog() {
        // The dialog is shown first and its content then replaced with the inflated layout, so the
        // builder's default alert layout is not what stays visible.
        mAlertDialog = new AlertDialog.Builder(YaoXiangQingActivity.this)
                .show();
        View view = LayoutInflater.from(YaoXiangQingActivity.this).inflate(R.layout.yaoactivity_main, null);

        ImageView imgHand = (ImageView) view.findViewById(R.id.imgHand);

        Glide.with(YaoXiangQingActivity.this).load(R.drawable.yiytc).into(imgHand);

        mAlertDialog.setContentView(view);
        mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the dialog also re-arms detection, so the user can still shake
                // afterwards.
                isShake = false;
                mAlertDialog.cancel();
            }
        });
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Unlocks shake detection as soon as the dialog is up.
        isShake = false;


    }

    /**
     * Starts locked, so shakes before any showDialog call are ignored.
     */
    private boolean isShake = true;

    @Override
    public void onLoading() {

    }

    @Override
    public void uploadImageError(Exception ex) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long current, long max) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean t) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.yao_xianqing;
    }

    @Override
    public void onEvent(BaseEvent event) {
        // An AddressChangeEvent is handled as the end of the countdown and opens the shake dialog.
        if (event instanceof AddressChangeEvent) {
            showToast("倒计时完毕");
            //抢红包
            showDialog();
        }
    }
}
