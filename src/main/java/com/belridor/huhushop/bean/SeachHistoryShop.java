/*
 * Holds one shop name with a boxed Long key that is null until set by the two-argument constructor
 * or setId; both fields are also public.
 */
package com.belridor.huhushop.bean;

public class SeachHistoryShop {
    public Long Id; //本地数据库主键
    public String shopName;

    public SeachHistoryShop(Long id, String shopName) {
        this.Id = id;
        this.shopName = shopName;
    }

    public SeachHistoryShop() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long id) {
        this.Id = id;
    }

    public String getShopName() {
        return this.shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
