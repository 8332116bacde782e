/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (a billing service of someone else's):
 * no payment is made here, so payV2 answers "6001" (the user cancelled) unless a test has set the
 * next answer with setNextResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String CANCELLED = "6001";

    private static String sNextResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests: the resultStatus the next payV2 call answers (e.g. "9000" paid), once.
     */
    public static synchronized void setNextResult(String resultStatus) {
        sNextResult = resultStatus;
    }

    private static synchronized String takeNextResult() {
        String status = sNextResult != null ? sNextResult : CANCELLED;
        sNextResult = null;
        return status;
    }

    /**
     * Called off the main thread, as with the SDK. Returns the map the SDK returns: resultStatus,
     * result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored and nothing is shown; the SDK's payV2 opens
        // Alipay to pay the signed order.
        String status = takeNextResult();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
