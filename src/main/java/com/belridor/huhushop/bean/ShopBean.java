/*
 * Holds one page of a shop's goods as a list. Each entry carries an id, name, image, sale state,
 * and normal and promotion prices, plus two public fields that screens read or change directly.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A page of goods.
 */
public class ShopBean extends BaseResult {
    private List<GoodsListBean> goodsList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * One goods. isSale "0" means off the shelf; a non-zero isPromotion shows promotionPrice. promotionType:
     * 1 newbie, 2 special price, 3 daily limit, 4 limit. buyUmber is the quantity shown in the stepper.
     */
    public static class GoodsListBean {
        private int goodsId;
        private String goodsName;
        private String logoUrl;
        /**
         * isSale is a string but isPromotion is an int, so the two flags need different tests:
         * equals("0") for one and != 0 for the other.
         */
        private String isSale;
        private int isPromotion;
        private double price;
        private double promotionPrice;
        public int promotionType;
        /**
         * Public and separate from the price data, so a screen can change it in place while the
         * list is shown.
         */
        public int buyUmber;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getIsSale() {
            return isSale;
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
