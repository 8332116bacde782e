/*
 * Shows the details of one red envelope, whose id comes from the launch bundle, and lets the user
 * grab it, share it, report it or open its merchant. initData asks the presenter for the details,
 * and getCustomerRedenvelope copies the reply into fields and views; the click handlers later read
 * those fields for sharing and for the merchant link. Grabbing swaps in an animation, waits one
 * second, then asks the presenter to receive the envelope at the current location. When that
 * reply's code is "1000", the screen relaunches itself with the same id so fresh details are
 * fetched. Contract callbacks other than the details, receive and report replies have empty
 * bodies.
 */
package com.belridor.huhushop.home.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.utils.BannerViewTest;
import com.belridor.huhushop.utils.Dialog_FanWei;
import com.ffmpeg.braremex.umshareframerlib.RxShare;
import com.ffmpeg.braremex.umshareframerlib.ShareResult;
import com.google.gson.Gson;
import com.altador.framework.bannerview.BannerAdapter;
import com.altador.framework.base.BaseResult;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QHB_XianQingActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract
        .RedenvelopeView {
    @BindView(R.id.tv_qiangrs)
    TextView tv_qiangrs;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_msgcontent)
    TextView tv_msgcontent;
    @BindView(R.id.tv_jubao)
    TextView tv_jubao;
    @BindView(R.id.tv_fenx)
    TextView tv_fenx;
    @BindView(R.id.iv_qiang)
    ImageView iv_qiang;
    @BindView(R.id.ll_url)
    LinearLayout ll_url;
    @BindView(R.id.tv_guanggao)
    Button tv_guanggao;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.banner_view)
    BannerViewTest mBannerView;
    @BindView(R.id.btn_lingqu)
    Button tv_lingqu;

    /**
     * Injected presenter that sends every request made here; its replies come back through the
     * view callbacks below.
     */
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    /**
     * Set once in parseIntent and reused by the detail request, the grab request, the report, the
     * record screen and the self-relaunch.
     */
    private int redenvelopeId;
    /**
     * Copied from the detail reply: 0 keeps the grab image and hides the claimed button, and any
     * other value does the reverse.
     */
    private int receiveStatus;
    private String renshu;
    private double moeny;
    /**
     * Content URL from the details, used only as the share link; the merchant link is kept
     * separately in wburl.
     */
    private String url;
    /**
     * Read only when wburl is empty, to choose between the main screen and the merchant's store.
     */
    private int merchantType;
    private int merchantId;
    private String wburl;
    private String titleContent;
    private String msgContent;
    UserInfoBean mUserInfo;

    @Override
    protected void parseIntent(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so without an id every later request is sent
        // with id 0.
        redenvelopeId = bundle.getInt("redenvelopeId");
    }

    @Override
    protected void intTitle() {
        // This local tv_title shadows the bound field and refers to the title inside the
        // navigation bar, not the envelope title view.
        TextView tv_title = (TextView) new DefaultNavigationBar.Builder(this)
                .setTitle("红包详情")
                .setBackgroundResource(R.color.hb)
                .setLeftIcon(R.mipmap.white_banck)
                .build().viewById(R.id.tv_title);
        tv_title.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        // Reads the saved user JSON with a default of "". Without a stored user mUserInfo is null
        // and the report callback sends nothing.
        String user = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(user, UserInfoBean.class);
        tv_guanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到投广告界面
                startActivity(New_TuigActivity.class, null);
                // Finishing after the ad screen starts means going back from it does not return to
                // this screen.
                finish();
            }
        });
        ll_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty merchant URL takes priority. Otherwise merchantType 1 opens the main
                // screen and any other type opens the store by id. Before the details arrive,
                // wburl is null and merchantType is 0, so a tap opens the store with merchant id
                // 0.
                if (wburl != null && !wburl.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", wburl);
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    if (merchantType == 1) {
                        startActivity(MainActivity.class, null);
                    } else {
                        Bundle b = new Bundle();
                        b.putInt("商户ID", merchantId);
                        startActivity(ShopStoreActivity.class, b);
                    }
                }
            }
        });
        tv_fenx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app icon bitmap serves as the share image.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.mipmap.app_icon);
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // The title, message and link are null until the detail reply has been handled.
                shar(bitmap);
            }
        });
        tv_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_FanWei.getInstance().showHbDialog();
            }
        });
        // Registered on the instance returned by getInstance, so a reason picked in the dialog
        // opened above is sent for this envelope.
        Dialog_FanWei.getInstance().setItemClickCallBack(new Dialog_FanWei.ItemClickCallBack() {
            @Override
            public void onItemClick(String content) {
                if (mUserInfo == null) {
                    return;
                }
                // Sends the envelope id, the stored user's mobile number and the chosen text; the
                // reply arrives in redenvelopeReport.
                redenvelopeListPresenter.redenvelopeReport(QHB_XianQingActivity.this, redenvelopeId, mUserInfo.getCustomInfo().getMobile()
                        , content);
            }
        });
        iv_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays first, and the request is posted 1000 ms later on this
                // thread's looper.
                Glide.with(QHB_XianQingActivity.this).load(R.mipmap.qhb_dt).into(iv_qiang);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocationEvnet mCurrentLocation = HuHuApplication.getmCurrentLocation();
                        // Latitude and longitude are turned into strings by concatenation with "".
                        redenvelopeListPresenter.receiveRedenvelope(QHB_XianQingActivity.this, redenvelopeId, mCurrentLocation.latitude + "", mCurrentLocation.lontitude + "");
                    }
                }, 1000);
            }
        });
        mBannerView.setAdapter(new BannerAdapter() {
            @Override
            public int getCount() {
                // mBannerData stays empty until getCustomerRedenvelope fills it, so the banner
                // shows no pages at first.
                return mBannerData.size();
            }

            @Override
            public View getView(ViewGroup parent, int position) {
                ImageView iv_head = new ImageView(QHB_XianQingActivity.this);
                iv_head.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each page gets a new ImageView that loads the picture URL at that position,
                // stretched with FIT_XY.
                Glide.with(QHB_XianQingActivity.this).load(mBannerData.get(position)).into(iv_head);
                return iv_head;
            }

            @Override
            public String getBannerDesc(int position) {
                return "";
            }
        });
        tv_qiangrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("redenvelopeId", redenvelopeId);
                startActivity(HongBaoJiLuActivity.class, bundle);
            }
        });

    }

    private void shar(Bitmap bitmap) {
        // Shares the loaded title, message and content URL together with the given bitmap. The
        // result reaches an empty consumer, so success or failure changes nothing.
        RxShare.create(this)
                .share(titleContent, msgContent, bitmap,
                        url, 99)
                .subscribe(new Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult shareResult) throws Exception {

                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取红包详情
        redenvelopeListPresenter.getCustomerRedenvelope(QHB_XianQingActivity.this, redenvelopeId);
    }

    @Override
    public void onLoading() {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_hb_xq;
    }

    @Override
    public void onError(Exception e) {

    }


    @Override
    public void uploadProoce(long progress, long all) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {
        // Only a code of "1000" updates anything; with any other code the fields keep their
        // defaults and the views keep their layout contents.
        if (dataBean.code.equals("1000")) {
            moeny = dataBean.getRedenvelopeInfo().getReceiveAmount();
            renshu = dataBean.getRedenvelopeInfo().getReceiveCount() + "";
            receiveStatus = dataBean.getRedenvelopeInfo().getReceiveStatus();
            url = dataBean.getRedenvelopeInfo().getContentUrl();
            titleContent = dataBean.getRedenvelopeInfo().getTitleContent();
            msgContent = dataBean.getRedenvelopeInfo().getMsgContent();
            merchantType = dataBean.getRedenvelopeInfo().getMerchantType();
            merchantId = dataBean.getRedenvelopeInfo().getMerchantId();
            wburl = dataBean.getRedenvelopeInfo().getMerchantUrl();
            GlideImageUtils.loadImag(this, dataBean.getRedenvelopeInfo().getLogoUrl(), iv_shop_head);
            // Example: status 0 leaves the grab image visible. Status 1 with amount 2.5 hides the
            // image and shows the button text "我已领2.5元，去领更多红包", because a double concatenates as
            // "2.5".
            if (receiveStatus == 0) {
                tv_lingqu.setVisibility(View.GONE);
            } else {
                iv_qiang.setVisibility(View.GONE);
                tv_lingqu.setText("我已领" + moeny + "元，去领更多红包");
                tv_lingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On the claimed button, a tap only closes this screen.
                        finish();
                    }
                });
            }
            // Html.fromHtml renders the font tag, so a count of 12 shows "12人已领取," followed by the
            // link text in the given color.
            tv_qiangrs.setText(Html.fromHtml(renshu + "人已领取," + "<font color = '#4297FF'>查看全部></font>"));
            tv_name.setText(dataBean.getRedenvelopeInfo().getMerchantName());
            tv_title.setText(dataBean.getRedenvelopeInfo().getTitleContent());
            tv_msgcontent.setText(dataBean.getRedenvelopeInfo().getMsgContent());
            // Appends the picture URLs and then tells the banner to rebuild its pages from the
            // list.
            mBannerData.addAll(dataBean.getRedenvelopeInfo().getPicList());
            mBannerView.notifyDataSetChanged();
        }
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

    /**
     * Created with the activity, so the adapter's getCount works before any data arrives.
     */
    List<String> mBannerData = new ArrayList<>();

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean dataBean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult dataBean) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean dataResult) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult dataBean) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean dataBean) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean dataBean) {
        // Starts a fresh copy of this screen with the same id and closes this one, so the new copy
        // fetches details again and shows the claimed state.
        if (dataBean.code.equals("1000")) {
            Bundle bundle = new Bundle();
            bundle.putInt("redenvelopeId", redenvelopeId);
            startActivity(QHB_XianQingActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {
        // A toast appears only for code "1000"; any other reply is silent.
        if (baseResult.code.equals("1000")) {
            showToast("举报成功");
        }
    }

    @Override
    public void activitySignup(ActivitySignupBean dataBean) {

    }


}
