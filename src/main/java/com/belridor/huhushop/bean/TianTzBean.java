/*
 * Models a response made of a head with a status code and message, a data section with a total
 * count and a list of detail records, and a token string. Each nested class is static, so a
 * HeadBean, DataBean or DetailListBean can be created without an outer instance. Nothing here
 * checks the parts against each other: statusCode, totalCount and the list length are stored
 * separately, and any reconciling is left to callers. DataBean and DetailListBean also extend
 * BaseResult, so each of those levels carries whatever that base type holds.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

public class TianTzBean extends BaseResult {

    /**
     * Stays null until setHead is called, so reading getHead().getStatusCode() needs a null check
     * first.
     */
    private HeadBean head;
    /**
     * Null until setData runs, so getData().getDetailList() can fail at either step when nothing
     * was set.
     */
    private DataBean data;
    /**
     * Kept as a String at the top level, apart from head and data. Nothing here parses or checks
     * it.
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
     * Holds the status pair. statusCode is a primitive int, so a head whose status was never set
     * reports 0 rather than null.
     */
    public static class HeadBean {
        /**
         * statusCode : 200
         * resultMessage : ok
         */

        private int statusCode;
        /**
         * Stored as given, and nothing ties its text to statusCode.
         */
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
     * totalCount and detailList are independent. Setting one never updates the other, so
     * totalCount need not equal detailList.size().
     */
    public static class DataBean extends BaseResult {

        /**
         * Defaults to 0, which is also the size of an empty list, so a 0 alone does not show
         * whether any data was set.
         */
        private int totalCount;

        /**
         * The getter and setter pass the same list reference through, so adding to the returned
         * list changes this bean's contents directly.
         */
        private List<DetailListBean> detailList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One record of ids, counts, money amounts, time strings, location strings, audience
         * settings and links. Every setter stores its argument as given, with no range or
         * consistency check.
         */
        public static class DetailListBean extends BaseResult{
            /**
             * receiverSex : 0
             * geoScope : 1
             * publishObject : 1
             * accessCount : 3238
             * shareObject : 3
             * status : 0
             * endTime : 2017-03-12 00:00:00
             * minAge : 0
             * redenvelopeType : 0
             * maxQuality : 3
             * redenvelopeId : 152
             * signupCount : 114
             * maxAge : 0
             * startTime : 2016-12-01 00:00:00
             * receiveCount : 3200
             * balance : 0.0
             * redenvelopeAmount : 200.0
             * effectiveTime : 2016-12-31 00:00:00
             * grossAmount : 200.0
             * signupStatus : 0
             * receiveStatus : 1
             */

            private int geoScope;
            private String qrcodeUrl;
            private int accessCount;
            private String addressTitle;
            private String redenvelopeUrl;
            /**
             * status, receiveStatus, signupStatus and the other int codes default to 0 when never
             * set, so an unset code cannot be told apart from a real 0.
             */
            private int status;
            /**
             * startTime, endTime and effectiveTime are plain Strings. Nothing here parses them or
             * checks that startTime comes before endTime.
             */
            private String endTime;
            private String detailUrl;
            private String merchantUrl;
            private int maxQuality;
            private String titleContent;
            /**
             * An int key. Like every int here it reads 0 when unset, so a record that was never
             * filled reports id 0.
             */
            private int redenvelopeId;
            private String merchantName;
            private String startTime;
            private String picUrl;
            private String logoUrl;
            private String effectiveTime;
            /**
             * The coordinates are Strings, so distance math needs Double.parseDouble. An unset
             * value is null, and Double.parseDouble(null) throws NullPointerException, while an
             * empty string throws NumberFormatException.
             */
            private String addressLatitude;
            private String addressLongitude;
            private int receiverSex;
            /**
             * publishObject and shareObject are ints, and this class defines no codes for them.
             */
            private int publishObject;
            private int shareObject;
            private String msgContent;
            /**
             * A list of Strings kept alongside the single picUrl. The list is stored by reference
             * and stays null until setPicList is called.
             */
            private List<String> picList;
            /**
             * balance, redenvelopeAmount and grossAmount are doubles, and no rule links them.
             * Binary doubles cannot hold most decimal fractions exactly, so 0.1 + 0.2 comes out as
             * 0.30000000000000004 if amounts are summed.
             */
            private double balance;
            /**
             * receiveCount, signupCount and accessCount are separate ints, and no relation between
             * them is enforced.
             */
            private int receiveCount;
            private double redenvelopeAmount;
            private int receiveStatus;
            private int signupStatus;
            /**
             * minAge and maxAge are stored independently, and nothing stops minAge from exceeding
             * maxAge.
             */
            private int minAge;
            private double grossAmount;
            private int redenvelopeType;
            private int signupCount;
            private int maxAge;

            public int getReceiveStatus() {
                return receiveStatus;
            }

            public void setReceiveStatus(int receiveStatus) {
                this.receiveStatus = receiveStatus;
            }

            public int getSignupStatus() {
                return signupStatus;
            }

            public void setSignupStatus(int signupStatus) {
                this.signupStatus = signupStatus;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public double getRedenvelopeAmount() {
                return redenvelopeAmount;
            }

            public void setRedenvelopeAmount(double redenvelopeAmount) {
                this.redenvelopeAmount = redenvelopeAmount;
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
             * Returns the stored list itself, not a copy. It is null when never set, so iterate
             * over it only after a null check.
             */
            public List<String> getPicList() {
                return picList;
            }

            public void setPicList(List<String> picList) {
                this.picList = picList;
            }
        }
    }
}
