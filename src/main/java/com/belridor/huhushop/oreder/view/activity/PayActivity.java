/*
 * Shows an order's amount, an optional red-packet discount line and a payment countdown, then
 * starts a WeChat, Alipay or red-packet payment through PayPresenter. The choice depends on the
 * radio button clicked last. initView reads the order fields that parseIntent fills, so it has to
 * run after parseIntent. Tapping the next button picks a presenter call from mCurrenterPay and
 * mPayDesc. The PayContract.PayView callbacks then pass the returned parameters to PayUtil or to
 * the WeChat SDK, or finish the screen for a red-packet payment. A later ZfhiFuEvent sends the
 * user on to another screen, and onDestroy stops the countdown.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.alipay.PayUtil;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.event.OrderStatusChangeEvnet;
import com.belridor.huhushop.event.ZfhiFuEvent;
import com.belridor.huhushop.league.activity.AgentCertUrlActivity;
import com.belridor.huhushop.oreder.contract.PayContract;
import com.belridor.huhushop.oreder.presenter.PayPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseHHSActivity<PayPresenter> implements PayContract.PayView
{
    @BindView(R.id.tv_money)
    TextView            tvMoney;
    @BindView(R.id.tv_youhui_jiner)
    TextView            tv_youhui_jiner;
    @BindView(R.id.tv_end_pay_time)
    TextView            tvEndPayTime;
    @BindView(R.id.rb_weixinpay)
    RadioButton         rbWeixinpay;
    @BindView(R.id.rb_alipay)
    RadioButton         rbAlipay;
    @BindView(R.id.rb_red_pay)
    RadioButton         rbRedPay;
    @BindView(R.id.rg_pay)
    RadioGroup          rgPay;
    @BindView(R.id.tv_order_mony)
    TextView            tv_order_mony;
    @InjectPresenter
    PayPresenter mPayPresenter;

    /**
     * 订单id
     */
    private String      mOrderId;
    /**
     * 订单超时时间
     */
    private String      mOvertime;
    /**
     * 总价格
     */
    private String      mTotalFee;
    /**
     * 商品数量
     */
    private String      mShopNuber;
    /**
     * 商店名字
     */
    private String      mShopStoreName;

    /**
     * Payment description from the intent. The values "加盟费" and "充值支付" choose which presenter
     * request is sent, and "加盟费" also chooses where onEvent navigates.
     */
    private   String    mPayDesc;
    /**
     * Starts as WeChat, so pressing next without touching a radio button begins a WeChat payment.
     * Only onViewClicked changes it.
     */
    private   PayType   mCurrenterPay = PayType.WEIXIN_PAY;
    /**
     * Created in initView only when the order is not reported as timed out, so it can still be
     * null in onDestroy.
     */
    private CountDownTimer timer;
    private String mCurrentTime;
    /**
     * Text returned by TimeUtil.getDatePoor. It stays null when parsing in initView fails.
     */
    private String datePoor;
    /**
     * Discount amount as text from the "youhui" extra. initView parses it as a double when it is
     * not empty.
     */
    private String youhui;
    /**
     * Last "mm:ss" text written by the countdown's onTick.
     */
    String times="";

    @Override
    public int getlayoutId()
    {
        return R.layout.activity_pay;
    }

    /**
     * The three payment methods. onViewClicked stores one of them and dispatches on it when next
     * is tapped.
     */
    enum PayType
    {
        WEIXIN_PAY,
        ALI_PAY,
        RED_PACKGE_PAY
    }

    @Override
    protected void parseIntent(Bundle intent)
    {
        // Each value is read by its Chinese key. Bundle.getString gives null for any key that is
        // absent.
        mOrderId = intent.getString("订单Id");
        mPayDesc = intent.getString("订单支付说明");
        mTotalFee = intent.getString("订单金额");
        mOvertime = intent.getString("订单超时时间");
        mShopNuber = intent.getString("商品个数");
        mShopStoreName = intent.getString("商店名字");
        youhui = intent.getString("youhui");
    }

    @Override
    protected void intTitle()
    {
        new DefaultNavigationBar.Builder(this)
                .setTitle("支付订单")
                .build();
    }

    @Override
    protected void initView()
    {
        tvMoney.setText(mTotalFee);
        // The red discount line appears only when youhui parses to a number above zero. Zero or
        // less hides the label, and an empty string leaves it as laid out.
        if(!youhui.equals("")){
         if(Double.parseDouble(youhui)>0)
         {
             String ySpend = "( 呼呼红包-¥" + youhui + ")";
             int color_1_length = ySpend.length();
             SpannableString color_1 = new SpannableString(ySpend);
             // The span runs from index 6 to one before the end. For youhui "5", ySpend is "(
             // 呼呼红包-¥5)" with length 10, so indexes 6 to 8 ("-¥5") turn red and the closing ")"
             // does not.
             color_1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 6, color_1_length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
             tvMoney.setText(mTotalFee);
             tv_youhui_jiner.setText(color_1);
         } else
         {
             tv_youhui_jiner.setVisibility(View.GONE);
         }
        }else
        {
            tvMoney.setText(mTotalFee);
        }
        // An empty deadline hides the label. The parse below then throws ParseException, which
        // leaves timesss at 0 and datePoor null, so the countdown branch still runs with a zero
        // duration.
        if (mOvertime.equals(""))
        {
            tvEndPayTime.setVisibility(View.GONE);
        }
        long timesss=0;
        try
        {

            Date date = TimeUtil.DATE_FORMAT_ABS.parse(mOvertime);
            // The current time goes through TimeUtil.getTime and is parsed back with
            // DATE_FORMAT_ABS, the same format used for the deadline. The difference in
            // milliseconds becomes the countdown length: a deadline ten minutes ahead gives
            // 600000.
            String time = TimeUtil.getTime(System.currentTimeMillis());
            Date date1 = TimeUtil.DATE_FORMAT_ABS.parse(time);
            timesss=date.getTime()-date1.getTime();
            datePoor = TimeUtil.getDatePoor(date, date1);
            Log.e( "initView: ", datePoor);

        } catch (ParseException e)
        {
            e.printStackTrace();
        }


        // getDatePoor returns "已超时订单" once the deadline has passed. In that case only a cancelled
        // message is shown and no timer is created.
        if("已超时订单".equals(datePoor))
        {
            tvEndPayTime.setText("订单超时已取消");

        }else {
            // Ticks every 1000 ms. onTick formats the remaining milliseconds as minutes and
            // seconds, so 125000 ms left shows as "02:05".
            timer=  new CountDownTimer(timesss, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Date date = new Date(millisUntilFinished);
                    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");

                    //SimpleDateFormat 自定义格式和Date问题
                    times = formatter.format(date);
                            tvEndPayTime.setText("支付剩余时间" + times);

                }

                @Override
                public void onFinish() {
                            // Only changes the label when time runs out. Nothing here cancels the
                            // order or blocks payment.
                            tvEndPayTime.setText("倒计时完毕了");

                }
            }.start();
        }



        // The order amount label shows the same total fee as tvMoney.
        tv_order_mony.setText(mTotalFee);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Asks the presenter for the customer's wallet, passing this activity as the view.
        mPayPresenter.getCustomerWallet(this);
    }

    @Override
    protected void netErroRefresh()
    {

    }

    @Override
    public void onLoading()
    {

    }

    @Override
    public void onError(Exception e)
    {

    }

    /**
     * Clicking a radio button only records the payment method. Only ll_next starts a payment,
     * using whichever method was recorded last.
     */
    @OnClick({R.id.rb_weixinpay, R.id.rb_alipay, R.id.rb_red_pay, R.id.ll_next})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.rb_weixinpay:
                mCurrenterPay = PayType.WEIXIN_PAY;
                break;
            case R.id.rb_alipay:
                mCurrenterPay = PayType.ALI_PAY;
                break;
            case R.id.rb_red_pay:

                    mCurrenterPay = PayType.RED_PACKGE_PAY;
                break;
            case R.id.ll_next:
                switch (mCurrenterPay)
                {
                    case ALI_PAY:
                        getAliPayInfo();
                        break;
                    case WEIXIN_PAY:
                        getWeiXinPayInfo();
                        break;
                    case RED_PACKGE_PAY:
                            redPackgePay();
                        break;
                }
                break;
        }
    }

    private void redPackgePay()
    {
        // Pays from the red packet with the order id and total fee. redPackgeSuccess and
        // redPackgePayFail are the view methods that report this kind of payment.
        mPayPresenter.redPackgePay(this, mOrderId, mTotalFee);
    }

    private void getAliPayInfo()
    {
        // "加盟费" (franchise fee) and "充值支付" (recharge) each use their own Alipay request. Any other
        // description uses the ordinary order request.
        if(mPayDesc.equals("加盟费"))
        {
            mPayPresenter.getNewAliPayInfo(this, mOrderId, mPayDesc, mTotalFee);
        }else if(mPayDesc.equals("充值支付"))
        {
            mPayPresenter.getRechargeAlipayParameter(this, mOrderId, mPayDesc, mTotalFee);
        }else {
            mPayPresenter.getAliPayInfo(this, mOrderId, mPayDesc, mTotalFee);
        }

    }

    private void getWeiXinPayInfo()
    {
        if(mPayDesc.equals("加盟费"))
        {
            // Same three-way split as getAliPayInfo, each request carrying the trade type "APP".
            mPayPresenter.getNewWeiXinPayInfo(this, mOrderId, mPayDesc, mTotalFee,"APP");
        }else if(mPayDesc.equals("充值支付"))
        {
            mPayPresenter.getRechargeWxpayPrepay(this, mOrderId, mPayDesc, mTotalFee,"APP");
        }else {
            mPayPresenter.getWeiXinPayInfo(this, mOrderId, mPayDesc, mTotalFee, "APP");
        }
    }

    @Override
    public void showMoneyPackgeResult(MoneyPackgeBean moneyPackBean) {
    }

    @Override
    public void showPayInfo(PayBean payBean)
    {
        // The server's Alipay callback URL becomes the notify URL. PayUtil receives the store
        // name, item count, server trade number and total fee. On success it shows a toast and
        // closes the screen; on failure it only shows a toast, so the user stays here and can try
        // again.
        String notifyUrl = payBean.getAlipayInfo().getCallbackUrl();
        PayUtil payUtil=new PayUtil(this);
        payUtil.setPayListener(new PayUtil.PayListener() {
            @Override
            public void paySuccess() {
                showToast("支付成功");
                finish();
            }

            @Override
            public void payFail() {
                showToast("支付失败");
            }
        });
        payUtil.alipay(mShopStoreName,mShopNuber,payBean.getPayTradeNo(),mTotalFee,notifyUrl);
    }
    @Override
    public void getRechargeAlipayParameter(PayBean payBean) {
        // Handles the recharge request exactly as showPayInfo handles an order payment.
        String notifyUrl = payBean.getAlipayInfo().getCallbackUrl();
        PayUtil payUtil=new PayUtil(this);
        payUtil.setPayListener(new PayUtil.PayListener() {
            @Override
            public void paySuccess() {
                showToast("支付成功");
                finish();
            }

            @Override
            public void payFail() {
                showToast("支付失败");
            }
        });
        payUtil.alipay(mShopStoreName,mShopNuber,payBean.getPayTradeNo(),mTotalFee,notifyUrl);
    }

    @Override
    public void redPackgePayFail(Exception e)
    {
        // The screen stays open so another payment method can be chosen.
        showToast("支付失败");
    }

    @Override
    public void redPackgeSuccess()
    {
        showToast("支付成功");
        // Posts OrderStatusChangeEvnet before finishing so that EventBus subscribers learn the
        // order changed. Neither Alipay success path posts this event.
        EventBus.getDefault().post(new OrderStatusChangeEvnet());
        finish();
    }

    @Override
    public void showWeiXinPayInfo(PayBean payBean) {
        // Builds a PayReq entirely from the server's wxpayInfo and registers the app id before
        // sendReq. Any exception while building or sending is only logged, with no message to the
        // user.
        PayBean.WeixinPay wxpayInfo = payBean.wxpayInfo;
        IWXAPI api = WXAPIFactory.createWXAPI(this,wxpayInfo.getAppid());
        api.registerApp(wxpayInfo.getAppid());
        try
        {
            PayReq request = new PayReq();
            request.appId = wxpayInfo.getAppid();
            request.partnerId = wxpayInfo.getPartnerid();
            request.prepayId= wxpayInfo.getPrepayid();
            request.packageValue = wxpayInfo.getPackageX();
            request.nonceStr= wxpayInfo.getNonceStr();
            request.timeStamp= wxpayInfo.getTimeStamp();
            request.sign= wxpayInfo.getSign();
            api.sendReq(request);
        } catch (Exception e)
        {
            Log.e("PAY_GET", "异常："+e.getMessage());
        }
    }
    @Override
    public void getRechargeWxpayPrepay(PayBean payBean) {
        // Handles the recharge prepay exactly as showWeiXinPayInfo handles an order payment.
        PayBean.WeixinPay wxpayInfo = payBean.wxpayInfo;
        IWXAPI api = WXAPIFactory.createWXAPI(this,wxpayInfo.getAppid());
        api.registerApp(wxpayInfo.getAppid());
        try
        {
            PayReq request = new PayReq();
            request.appId = wxpayInfo.getAppid();
            request.partnerId = wxpayInfo.getPartnerid();
            request.prepayId= wxpayInfo.getPrepayid();
            request.packageValue = wxpayInfo.getPackageX();
            request.nonceStr= wxpayInfo.getNonceStr();
            request.timeStamp= wxpayInfo.getTimeStamp();
            request.sign= wxpayInfo.getSign();
            api.sendReq(request);
        } catch (Exception e)
        {
            Log.e("PAY_GET", "异常："+e.getMessage());
        }
    }
    @Override
    public void onEvent(BaseEvent event) {
        // Calls the base handler first, then reacts only to ZfhiFuEvent.
        super.onEvent(event);
        if (event instanceof ZfhiFuEvent){
            // A franchise-fee payment continues to AgentCertUrlActivity and any other payment goes
            // back to MainActivity. Both paths close this screen.
            if(mPayDesc.equals("加盟费")){
                startActivity(new Intent(this, AgentCertUrlActivity.class));
                finish();
            } else{
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when the order had already timed out. Cancelling it stops ticks from
        // updating a destroyed screen.
        if (null != timer) {
            timer.cancel();
        }
    }
}
