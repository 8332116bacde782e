/*
 * Builds the requests for a merchant's paged goods list and for reading and adding to that
 * merchant's cart. Each request is built fresh from the context and handed to execute with the
 * caller's HttpCallBack. The class holds no state, so the calls can come in any order.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ShopListContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class ShopListModel extends BaseModel implements ShopListContract.ShopListModel {

    @Override
    public void getShopList(Context context, int goodsId, int goodsCategoryId, int pageIndex, int pageNumber, HttpCallBack callback) {
        // goodsId is sent under the key merchantId and goodsCategoryId under categoryId, with
        // pageIndex and pageNumber choosing the page.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/goods/common/getMerchantInfoGoodsList")
                .addParam("merchantId",goodsId)
                .addParam("categoryId",goodsCategoryId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callback);
    }

    @Override
    public void getCustomerCart(Context context, int merchantId, HttpCallBack callback) {
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/getCustomerCart")
                .addParam("merchantId",merchantId)
                .execute(callback);
    }

    @Override
    public void getAddCustomerCart(Context context, int goodsQuantity, int id, int goodsCategoryid, HttpCallBack httpCallBack) {
        // The three ints map by position to goodsId, goodsQuantity and merchantId, the same
        // mapping the other models use for this endpoint.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/addCustomerCart")
                .addParam("goodsId",goodsQuantity)
                .addParam("goodsQuantity",id)
                .addParam("merchantId",goodsCategoryid)
                .execute(httpCallBack);
    }
}
