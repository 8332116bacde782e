/*
 * Carries one merchant record in a BaseResult subclass. The outer class only holds a
 * MerchantInfoBean, and that nested class stores contact, address, open flag, id, distances,
 * opening hours, logo, bulletin and name. MerchantInfoBean implements Serializable, and every
 * field is a primitive or a String, so the record serializes with no extra code. Its toString
 * builds a one-line summary.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.io.Serializable;

public class ShopStoreInfoBean extends BaseResult {
    /**
     * Null until setMerchantInfo runs.
     */
    private MerchantInfoBean merchantInfo;

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public static class MerchantInfoBean implements Serializable {
        /**
         * minAmount : 30
         * isOpen : 1
         * merchantId : 21
         * deliveryDistance : 600000
         * distance : 8.0
         * closeTime : 20:53
         * openTime : 12:00
         */

        private String contactTel;
        /**
         * minAmount is a double, and nothing here compares an order total against it.
         */
        private double minAmount;
        private String address;
        /**
         * isOpen is an int stored as given. It is not worked out from openTime and closeTime, so
         * the flag and the hours can disagree.
         */
        private int isOpen;
        private int merchantId;
        /**
         * deliveryDistance is an int and distance is a String. No unit conversion or comparison
         * between them happens here.
         */
        private int deliveryDistance;
        /**
         * Public with no getter or setter, so it is read and written as a field. Because it is a
         * String, any numeric use needs parsing.
         */
        public String distance;
        /**
         * closeTime and openTime are plain Strings and are never parsed or compared here.
         */
        private String closeTime;
        private String openTime;
        private String logoUrl;
        private String bulletin;
        private String merchantName;

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public int getDeliveryDistance() {
            return deliveryDistance;
        }

        public void setDeliveryDistance(int deliveryDistance) {
            this.deliveryDistance = deliveryDistance;
        }

        public Object getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public Object getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public Object getBulletin() {
            return bulletin;
        }

        public void setBulletin(String bulletin) {
            this.bulletin = bulletin;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        @Override
        public String toString() {
            // Builds the summary by string concatenation and puts single quotes around String
            // values. A null field prints as the text null, so an unset address shows as
            // address='null'.
            return "MerchantInfoBean{" +
                    "minAmount=" + minAmount +
                    ", address='" + address + '\'' +
                    ", isOpen=" + isOpen +
                    ", merchantId=" + merchantId +
                    ", deliveryDistance=" + deliveryDistance +
                    ", distance='" + distance + '\'' +
                    ", closeTime='" + closeTime + '\'' +
                    ", openTime='" + openTime + '\'' +
                    ", logoUrl='" + logoUrl + '\'' +
                    ", bulletin='" + bulletin + '\'' +
                    ", merchantName='" + merchantName + '\'' +
                    '}';
        }
    }
}
