/*
 * Holds the price preview the server computes for a cart before submission: each goods line with
 * its quantity and amount, the totals, an expected delivery time, and the merchant's location,
 * radius and open state. Nothing is computed in this class; every value is returned as read.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * Price preview of a cart before the order is submitted.
 */
public class SettleOrderBean extends BaseResult {
    private List<GoodsListBean> goodsList;
    /**
     * payAmount and settleAmount are stored separately; this class enforces no relation between
     * them.
     */
    private double payAmount;
    private double settleAmount;
    private String deliveryTime;
    private MerchantInfoBean merchantInfo;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getSettleAmount() {
        return settleAmount;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * One goods line.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String logoUrl;
        private int goodsQuantity;
        /**
         * Stored as read; nothing here multiplies a price by goodsQuantity to get it.
         */
        private double payAmount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }

    /**
     * The merchant: position, delivery radius and whether it is open (1).
     */
    public static class MerchantInfoBean {
        private String merchantName;
        private double latitude;
        private double longitude;
        /**
         * An int, unlike the double coordinates, so the radius is a whole number in the server's
         * unit.
         */
        private int deliveryDistance;
        private int isOpen;

        public String getMerchantName() {
            return merchantName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getDeliveryDistance() {
            return deliveryDistance;
        }

        public int getIsOpen() {
            return isOpen;
        }
    }
}
