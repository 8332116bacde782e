/*
 * Holds a list of merchants, each with its own preview goods. Two public fields, dataType and
 * isFirst, are left at their defaults by the reply and are written on the client. The same objects
 * therefore carry both server data and display state.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A list of merchants.
 */
public class ShopStoreListBane extends BaseResult {
    private List<MerchantListBean> merchantList;

    public List<MerchantListBean> getMerchantList() {
        return merchantList;
    }

    /**
     * One merchant; distance is whole metres as text, isOpen 1 means open. dataType ("0" in range, "1" out
     * of range) and isFirst (first of its section) are set on the client.
     */
    public static class MerchantListBean {
        private int merchantId;
        private String merchantName;
        private String logoUrl;
        private String address;
        private int isOpen;
        /**
         * Kept as text; parse it before comparing distances, because string order puts "900" after
         * "1200".
         */
        private String distance;
        private double minAmount;
        private List<GoodsListBean> goodsList;
        /**
         * Null until the client sets it; as a String it must be compared with equals.
         */
        public String dataType;
        /**
         * Defaults to false, so every entry counts as not first until the client marks it.
         */
        public boolean isFirst;

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getAddress() {
            return address;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public String getDistance() {
            return distance;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * A goods shown with the merchant; promotionType as in ShopBean.
         */
        public static class GoodsListBean {
            /**
             * Mixed access: these three fields are public, while the name and prices have getters
             * only.
             */
            public int goodsCategory;
            public int promotionType;
            public String logoUrl;
            private String goodsName;
            private int isPromotion;
            private double price;
            private double promotionPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public int getIsPromotion() {
                return isPromotion;
            }

            public double getPrice() {
                return price;
            }

            public double getPromotionPrice() {
                return promotionPrice;
            }
        }
    }
}
