/*
 * Wraps one goods record in a BaseResult subclass. The outer class holds a single GoodsInfoBean,
 * which stores stock, int flags, category, three prices, name, spec, a logo string and a list of
 * ImageBean pairs. ImageBean is the only one of the three types that implements Serializable. The
 * accessors pass values through unchanged, so any defaulting or formatting is left to the caller.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ShopInfoResultBean extends BaseResult {

    /**
     * Null until setGoodsInfo runs, so callers must check it before reading any goods field.
     */
    private GoodsInfoBean goodsInfo;


    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * A static nested type, so it can be built on its own without a ShopInfoResultBean.
     */
    public static class GoodsInfoBean {
        /**
         * inventoryAmount : 94
         * isRecommend : 0
         * promotionType : 2
         * isPromotion : 0
         * promotionPrice : 45.0
         * goodsId : 531
         * goodsCategory : 5003
         * purchasePrice : 45.0
         * spec : 盒
         * isSpecial : 0
         * price : 45.0
         * isTop : 0
         * isSale : 1
         * goodsName : 不支持 - 金旗不含外形
         */

        private int inventoryAmount;
        /**
         * The is-prefixed fields are ints rather than booleans, and each one reads 0 when it was
         * never set.
         */
        private int isRecommend;
        /**
         * promotionType is an int, and this class defines no codes for it.
         */
        private int promotionType;
        private int isPromotion;
        /**
         * promotionPrice, purchasePrice and price are separate doubles. Nothing here chooses which
         * one applies or checks how they compare.
         */
        private double promotionPrice;
        /**
         * goodsId and goodsCategory are ints, so they cannot hold values above 2147483647.
         */
        private int goodsId;
        private int goodsCategory;
        private double purchasePrice;
        private String logoUrl;
        private String spec;
        private int isSpecial;
        private double price;
        private int isTop;
        private int isSale;
        private String goodsName;
        /**
         * Null until setPicList is called. The getter returns this same list, so changes a caller
         * makes to it change this bean.
         */
        private List<ImageBean> picList;


        public void setPicList(List<ImageBean> picList) {
            this.picList = picList;
        }

        public List<ImageBean> getPicList() {
            return picList;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public void setInventoryAmount(int inventoryAmount) {
            this.inventoryAmount = inventoryAmount;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(int promotionType) {
            this.promotionType = promotionType;
        }

        public int getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(int isPromotion) {
            this.isPromotion = isPromotion;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsCategory() {
            return goodsCategory;
        }

        public void setGoodsCategory(int goodsCategory) {
            this.goodsCategory = goodsCategory;
        }

        public double getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(double purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(int isSpecial) {
            this.isSpecial = isSpecial;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }


        /**
         * Holds two Strings per picture. Because it is Serializable and both fields are Strings,
         * it can go through Java serialization on its own, apart from GoodsInfoBean.
         */
        public static class ImageBean implements Serializable {

            private String original;
            private String thumbnail;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }
        }
    }
}
