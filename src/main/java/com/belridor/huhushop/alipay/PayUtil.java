/*
 * Starts an Alipay app payment and turns its outcome into one of two listener callbacks. alipay
 * builds the order string on the calling thread, then a new worker thread passes that string to
 * PayTask and waits for the payment to end. The success flag is posted through a Handler bound to
 * the main looper. The listener field is read only when that post runs, so it can be set or
 * replaced while a payment is still in progress.
 */
package com.belridor.huhushop.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Alipay app payment: builds the order info, runs PayTask off the main thread and reports back on
 * the main thread ("9000" is paid, anything else failed or cancelled).
 */
public class PayUtil {

    private final Activity mActivity;
    /**
     * Bound to the main looper when this object is created, so the worker's post runs on the UI
     * thread whichever thread built the PayUtil.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Not final and read only when the result arrives; if it is null at that moment, the outcome
     * is dropped.
     */
    private PayListener mPayListener;

    public PayUtil(Activity activity) {
        mActivity = activity;
    }

    public void setPayListener(PayListener payListener) {
        mPayListener = payListener;
    }

    /**
     * totalFee is put into total_amount unchanged, as text, so it must already be formatted as an
     * amount such as "12.50". notifyUrl may be null. The method returns at once, and the result
     * comes later through the listener.
     */
    public void alipay(String subject, String body, String outTradeNo, String totalFee, String notifyUrl) {
        final String orderInfo = buildOrderInfo(subject, body, outTradeNo, totalFee, notifyUrl);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes or leaves the payment screen, which is why
                // it runs on this thread and not on the caller's.
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                // If resultStatus is missing, get returns null and "9000".equals(null) is false,
                // so the payment is reported as failed.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A listener that was cleared or never set makes the result disappear;
                        // nothing stores or repeats it.
                        if (mPayListener == null) {
                            return;
                        }
                        if (paid) {
                            mPayListener.paySuccess();
                        } else {
                            mPayListener.payFail();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The alipay.trade.app.pay parameters as url-encoded key=value pairs in key order. No app id
     * or signing key is configured in this app, so app_id and sign are left out.
     */
    private static String buildOrderInfo(String subject, String body, String outTradeNo, String totalFee, String notifyUrl) {
        // All the order fields go into one JSON object, which becomes the single biz_content
        // parameter; timeout_express of 30m limits how long the order stays payable.
        JSONObject biz = new JSONObject();
        try {
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", totalFee);
            biz.put("subject", subject);
            biz.put("body", body);
            biz.put("out_trade_no", outTradeNo);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // TreeMap iterates its keys alphabetically, so the pairs always come out as biz_content,
        // charset, method, notify_url (only if given), timestamp, version.
        Map<String, String> params = new TreeMap<>();
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // The time uses the device's default time zone, and Locale.CHINA fixes how the digits are
        // written.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        if (notifyUrl != null) {
            params.put("notify_url", notifyUrl);
        }
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (info.length() > 0) {
                info.append('&');
            }
            // Only the values are encoded, and the keys are plain ASCII. For example, the space in
            // the timestamp becomes + and each colon becomes %3A, and the braces and quotes of
            // biz_content are percent-encoded as well.
            info.append(param.getKey()).append('=').append(encode(param.getValue()));
        }
        return info.toString();
    }

    /**
     * Java requires every runtime to support UTF-8, so the catch branch cannot be reached in
     * practice and is rethrown unchecked.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface PayListener {
        void paySuccess();

        void payFail();
    }
}
