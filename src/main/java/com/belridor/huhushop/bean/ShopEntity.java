/*
 * Plain record for one item kept with a local key, a server key, the shop id, name, quantity,
 * price, logo string, discount code and two String flags. Each package-private field has one
 * getter and one setter. The ten-argument constructor fills the fields in parameter order, and the
 * empty constructor leaves them at their defaults.
 */
package com.belridor.huhushop.bean;

public class ShopEntity {
    Long Id; //本地数据库主键
    Long ssId;//服务器的id
    /**
     * Primitive, so an unset shopId reads 0 rather than null, unlike the boxed Id and ssId.
     */
    long shopId;
    String shopName;
    int buyNumber;
    double price;//商品原价
    String logoUrl;//商品图片
    int discountType;
    String isSepial;//是否特价
    String type;//是否商城

    /**
     * Id and ssId are both Long and sit side by side, so swapping them still compiles. shopName,
     * logoUrl, isSepial and type are all Strings and are also easy to mix up.
     */
    public ShopEntity(Long Id, Long ssId, long shopId, String shopName,
            int buyNumber, double price, String logoUrl, int discountType,
            String isSepial, String type) {
        this.Id = Id;
        this.ssId = ssId;
        this.shopId = shopId;
        this.shopName = shopName;
        this.buyNumber = buyNumber;
        this.price = price;
        this.logoUrl = logoUrl;
        this.discountType = discountType;
        this.isSepial = isSepial;
        this.type = type;
    }

    /**
     * Leaves Id and ssId null, the numeric fields 0 and the Strings null.
     */
    public ShopEntity() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public Long getSsId() {
        return this.ssId;
    }

    public void setSsId(Long ssId) {
        this.ssId = ssId;
    }

    public long getShopId() {
        return this.shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getBuyNumber() {
        return this.buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getDiscountType() {
        return this.discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getIsSepial() {
        return this.isSepial;
    }

    public void setIsSepial(String isSepial) {
        this.isSepial = isSepial;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
