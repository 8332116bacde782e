/*
 * Holds the reply needed to launch a payment: a trade number, Alipay data with a callback address,
 * and WeChat prepay fields that the caller copies one by one into a WeChat payment request. The
 * caller reads the nested object for the channel it picked.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;
import com.google.gson.annotations.SerializedName;

/**
 * What the app needs to start a payment: the Alipay trade or the WeChat prepay.
 */
public class PayBean extends BaseResult {
    private String payTradeNo;
    private AlipayInfoBean alipayInfo;
    /**
     * Public and without a getter, unlike alipayInfo, so callers read this field directly.
     */
    public WeixinPay wxpayInfo;

    public String getPayTradeNo() {
        return payTradeNo;
    }

    public AlipayInfoBean getAlipayInfo() {
        return alipayInfo;
    }

    /**
     * Alipay trade data.
     */
    public static class AlipayInfoBean {
        private String callbackUrl;

        public String getCallbackUrl() {
            return callbackUrl;
        }
    }

    /**
     * WeChat prepay data, copied into a WeChat PayReq.
     */
    public static class WeixinPay {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword that cannot be a field name, so the field takes
         * another name and Gson maps the key to it.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        /**
         * Kept as text, so the value is passed on exactly as the server wrote it.
         */
        private String timeStamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
