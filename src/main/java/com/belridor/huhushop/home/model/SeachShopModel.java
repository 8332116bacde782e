/*
 * Serves the in-store search screen: searching a merchant's goods by name, reading the cart,
 * adding goods to the cart, and deleting a cart entry. Each method builds one HttpUtils request
 * and returns the result only through the caller's HttpCallBack.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.SeachShopContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class SeachShopModel  extends BaseModel implements SeachShopContract.SeachShopModel {

    @Override
    public void delCustomerCart(Context context, int merchantId, HttpCallBack callBack) {

        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/delCustomerCart")
                .addParam("cartId", merchantId)
                .execute(callBack);
    }

    @Override
    public void searchShop(Context context, String merchantId, String goodsName, int pageIndex, int pageNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/goods/common/searchMerchantInfoGoods")
                .addParam("merchantId", merchantId)
                .addParam("goodsName", goodsName)
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callBack);
    }

    @Override
    public void getCustomerCart(Context context, int cartId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/getCustomerCart")
                .addParam("merchantId", cartId)
                .execute(callBack);
    }

    @Override
    public void getAddCustomerCart(Context context, int id, int type, int cartId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/addCustomerCart")
                .addParam("goodsId", id)
                .addParam("goodsQuantity", type)
                .addParam("merchantId",cartId)
                .execute(callBack);
    }
}
