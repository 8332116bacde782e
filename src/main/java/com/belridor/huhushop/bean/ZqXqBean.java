/*
 * Models one server reply about a single redenvelope. The outer ZqXqBean holds three parts: a head
 * with a status code and message, a data part, and a token string. The data part wraps one
 * RedenvelopeInfoBean, which carries the envelope's merchant, amount, targeting, timing, location,
 * media and link fields. That record also holds a list of ReceiveListInfoBean entries, one per
 * receipt. All types are plain holders with getters and setters and no shared state; the only
 * derived value is the content link, which RedenvelopeInfoBean builds from the envelope id when no
 * link was stored.
 */
package com.belridor.huhushop.bean;

import android.text.TextUtils;

import com.altador.framework.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level reply holder that adds head, data and token on top of whatever BaseResult already
 * carries; each of the three stays null until its setter runs.
 */
public class ZqXqBean extends BaseResult {

    /**
     * Status block of the reply; it is null until setHead is called, so getHead().getStatusCode()
     * throws a NullPointerException on a reply whose head was never set.
     */
    private HeadBean head;
    /**
     * Payload block and the only route to the redenvelope record; like head it is null until set,
     * so check it before calling getRedenvelopeInfo.
     */
    private DataBean data;
    /**
     * Token delivered alongside head and data; it is stored and handed back unchanged, with no
     * parsing or validation here.
     */
    private String token;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Plain status holder that, unlike DataBean, does not extend BaseResult; an unset statusCode
     * reads as 0 and an unset resultMessage as null, so 0 cannot be told apart from "missing".
     */
    public static class HeadBean {

        private int statusCode;
        private String resultMessage;

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }

    /**
     * Payload wrapper that extends BaseResult and holds a single redenvelope record; it also hosts
     * the nested ReceiveListInfoBean type used by that record's receiveList.
     */
    public static class DataBean extends BaseResult {

        private RedenvelopeInfoBean redenvelopeInfo;

        public RedenvelopeInfoBean getRedenvelopeInfo() {
            return redenvelopeInfo;
        }

        public void setRedenvelopeInfo(RedenvelopeInfoBean redenvelopeInfo) {
            this.redenvelopeInfo = redenvelopeInfo;
        }

        /**
         * One redenvelope record, and the only holder here that implements Serializable. Numeric
         * fields read 0 or 0.0 and reference fields read null whenever they were never set.
         */
        public static class RedenvelopeInfoBean implements Serializable {
            /**
             * Raw stored link, which may be null or empty; read it through getContentUrl, which
             * substitutes an id-based link in that case, rather than expecting this value back
             * unchanged.
             */
            private String contentUrl;

            private int status;
            private int merchantId;
            private int redenvelopeType;
            private int merchantType;
            private String logoUrl;
            private int redenvelopeId;
            /**
             * Money values are held as double, so sums carry binary floating-point rounding, for
             * example 0.1 + 0.2 gives 0.30000000000000004; round or format before showing or
             * comparing totals.
             */
            private double redenvelopeAmount;
            private String merchantUrl;
            private double balance;
            private int accessCount;
            private int minAge;
            private int maxAge;
            private int maxQuality;
            private int receiverSex;
            private String titleContent;
            /**
             * Times are kept as the strings supplied; nothing here parses or compares them, so
             * startTime, effectiveTime and endTime carry no ordering guarantee.
             */
            private String startTime;
            private String picUrl;
            private String msgContent;
            private String effectiveTime;
            private String endTime;
            private String merchantName;
            /**
             * Coordinates are strings, not numbers; callers must parse addressLatitude and
             * addressLongitude themselves and handle null or non-numeric text.
             */
            private String addressLatitude;
            private String addressLongitude;
            private String addressTitle;
            private int signupStatus;
            private int receiveStatus;
            private int geoScope;
            private int receiveCount;
            private int publishObject;
            private String qrcodeUrl;
            private int shareObject;
            private double receiveAmount;
            private String detailUrl;
            private String redenvelopeUrl;
            private double grossAmount;
            private int signupCount;
            /**
             * Null when never set, not an empty list, so iterate only after a null check; the same
             * holds for picList below.
             */
            private List<ReceiveListInfoBean> receiveList;
            private List<String> picList;


            public int getMerchantId() {
                return merchantId;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public double getRedenvelopeAmount() {
                return redenvelopeAmount;
            }

            public void setRedenvelopeAmount(double redenvelopeAmount) {
                this.redenvelopeAmount = redenvelopeAmount;
            }

            public int getSignupStatus() {
                return signupStatus;
            }

            public void setSignupStatus(int signupStatus) {
                this.signupStatus = signupStatus;
            }

            public int getReceiveStatus() {
                return receiveStatus;
            }

            public void setReceiveStatus(int receiveStatus) {
                this.receiveStatus = receiveStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            /**
             * Returns the stored link unless it is null or empty, in which case it builds one from
             * a fixed H5 page address plus the current redenvelopeId. The fallback is computed on
             * every call and never written back to contentUrl, so later setter calls show up
             * immediately.
             */
            public String getContentUrl() {
                // TextUtils.isEmpty is true for both null and the empty string, so either one
                // triggers the fallback; a string of spaces is not empty and is returned as is.
                if (TextUtils.isEmpty(contentUrl)) {
                    // Example: with contentUrl null and redenvelopeId 57, the result is the fixed
                    // address ending in redenvelopeId=57; with no id ever set, the int default
                    // makes it end in redenvelopeId=0.
                    return "http://h5.example/#/envelope?redenvelopeId=" + redenvelopeId;
                }
                return contentUrl;
            }

            /**
             * Storing null or an empty string here does not clear the link that getContentUrl
             * reports; it switches that getter back to the id-based fallback.
             */
            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public String getAddressLatitude() {
                return addressLatitude;
            }

            public void setAddressLatitude(String addressLatitude) {
                this.addressLatitude = addressLatitude;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getReceiveCount() {
                return receiveCount;
            }

            public void setReceiveCount(int receiveCount) {
                this.receiveCount = receiveCount;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getReceiverSex() {
                return receiverSex;
            }

            public void setReceiverSex(int receiverSex) {
                this.receiverSex = receiverSex;
            }

            public int getGeoScope() {
                return geoScope;
            }

            public void setGeoScope(int geoScope) {
                this.geoScope = geoScope;
            }

            public String getQrcodeUrl() {
                return qrcodeUrl;
            }

            public void setQrcodeUrl(String qrcodeUrl) {
                this.qrcodeUrl = qrcodeUrl;
            }

            public int getPublishObject() {
                return publishObject;
            }

            public void setPublishObject(int publishObject) {
                this.publishObject = publishObject;
            }

            public int getAccessCount() {
                return accessCount;
            }

            public void setAccessCount(int accessCount) {
                this.accessCount = accessCount;
            }

            public String getAddressTitle() {
                return addressTitle;
            }

            public void setAddressTitle(String addressTitle) {
                this.addressTitle = addressTitle;
            }

            public String getRedenvelopeUrl() {
                return redenvelopeUrl;
            }

            public void setRedenvelopeUrl(String redenvelopeUrl) {
                this.redenvelopeUrl = redenvelopeUrl;
            }

            public double getGrossAmount() {
                return grossAmount;
            }

            public void setGrossAmount(double grossAmount) {
                this.grossAmount = grossAmount;
            }

            public double getReceiveAmount() {
                return receiveAmount;
            }

            public void setReceiveAmount(double receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            public int getMaxQuality() {
                return maxQuality;
            }

            public void setMaxQuality(int maxQuality) {
                this.maxQuality = maxQuality;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public void setMsgContent(String msgContent) {
                this.msgContent = msgContent;
            }

            public String getAddressLongitude() {
                return addressLongitude;
            }

            public void setAddressLongitude(String addressLongitude) {
                this.addressLongitude = addressLongitude;
            }

            public int getMaxAge() {
                return maxAge;
            }

            public void setMaxAge(int maxAge) {
                this.maxAge = maxAge;
            }

            public int getSignupCount() {
                return signupCount;
            }

            public void setSignupCount(int signupCount) {
                this.signupCount = signupCount;
            }

            public int getMinAge() {
                return minAge;
            }

            public void setMinAge(int minAge) {
                this.minAge = minAge;
            }

            public int getRedenvelopeType() {
                return redenvelopeType;
            }

            public void setRedenvelopeType(int redenvelopeType) {
                this.redenvelopeType = redenvelopeType;
            }

            public String getTitleContent() {
                return titleContent;
            }

            public void setTitleContent(String titleContent) {
                this.titleContent = titleContent;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getDetailUrl() {
                return detailUrl;
            }

            public void setDetailUrl(String detailUrl) {
                this.detailUrl = detailUrl;
            }

            public int getRedenvelopeId() {
                return redenvelopeId;
            }

            /**
             * The id also feeds the getContentUrl fallback; because that link is built at read
             * time, the id and contentUrl may be set in either order.
             */
            public void setRedenvelopeId(int redenvelopeId) {
                this.redenvelopeId = redenvelopeId;
            }

            public String getMerchantUrl() {
                return merchantUrl;
            }

            public void setMerchantUrl(String merchantUrl) {
                this.merchantUrl = merchantUrl;
            }

            public int getShareObject() {
                return shareObject;
            }

            public void setShareObject(int shareObject) {
                this.shareObject = shareObject;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns the stored list itself rather than a copy, so changes made through it are
             * seen by every other holder of this record.
             */
            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }

            /**
             * Like getPicList, this hands out the live list, or null if it was never set.
             */
            public List<ReceiveListInfoBean> getReceiveList() {
                return receiveList;
            }

            public void setReceiveList(List<ReceiveListInfoBean> receiveList) {
                this.receiveList = receiveList;
            }


        }

        /**
         * One receipt entry of a redenvelope, holding the receiver's logo and mobile plus the
         * amount and time. It extends BaseResult like DataBean and is nested inside DataBean,
         * although RedenvelopeInfoBean's receiveList is what refers to it.
         */
        public static class ReceiveListInfoBean extends BaseResult {

            private String logoUrl;
            /**
             * Amount received, held as a double; an entry with no amount set reads 0.0, so a
             * missing amount cannot be told apart from zero.
             */
            private double receiveAmount;
            /**
             * Receipt time kept as the supplied string, unparsed and unvalidated.
             */
            private String receiveTime;
            private String receiveMobile;

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public double getReceiveAmount() {
                return receiveAmount;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public String getReceiveMobile() {
                return receiveMobile;
            }

            public void setReceiveAmount(double receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setReceiveMobile(String receiveMobile) {
                this.receiveMobile = receiveMobile;
            }
        }
    }
}
