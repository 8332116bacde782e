/*
 * Builds the requests behind a merchant's store view: goods categories, store info, distance from
 * a point, favorite status and cart actions. Each method creates a fresh HttpUtils request from
 * the context, adds its parameters and passes the caller's HttpCallBack to execute, and nothing is
 * kept between calls. Favorites are keyed differently by operation: checking and adding take the
 * merchant id, while deleting takes a favorite id sent inside a list.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ShopStoreContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

import org.json.JSONArray;

public class ShopStoreModel extends BaseModel implements ShopStoreContract.ShopStoreModel{

    @Override
    public void delCustomerCart(Context context, int customerCartParamId, HttpCallBack callback) {
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/delCustomerCart")
                .addParam("cartId",customerCartParamId)
                .execute(callback);
    }

    @Override
    public void getAddCustomerCart(Context context, int goodsQuantity, int id, int goodsCategoryid, HttpCallBack httpCallBack) {
        // The ints map by position, so the first goes out as goodsId, the second as goodsQuantity
        // and the third as merchantId.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/addCustomerCart")
                .addParam("goodsId",goodsQuantity)
                .addParam("goodsQuantity",id)
                .addParam("merchantId",goodsCategoryid)
                .execute(httpCallBack);

    }

    @Override
    public void getCustomerCart(Context context, int merchantId, HttpCallBack callback) {
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/getCustomerCart")
                  .addParam("merchantId",merchantId)
                  .execute(callback);
    }

    @Override
    public void getShopTypes(Context context, int storeId, HttpCallBack callback) {
        // storeId is sent under the key merchantId, as in both getShopStoreInfo variants.
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/goods/common/getMerchantInfoGoodsCategoryList")
                .addParam("merchantId", storeId)
                .execute(callback);
    }

    @Override
    public void getShopStoreInfo(Context context, int storeId, HttpCallBack callback) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/merchant/common/getMerchantInfo")
                .addParam("merchantId", storeId)
                .execute(callback);
    }

    public void getShopStoreInfo(Context context, int storeId, double latitude, double longitude, HttpCallBack callback) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/merchant/common/getMerchantDistance")
                .addParam("merchantId", storeId)
                .addParam("longitude", longitude)
                .addParam("latitude", latitude)
                .execute(callback);
    }

    @Override
    public void isFavorite(Context context, int merchantId, HttpCallBack callback) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/isFavorite")
                .addParam("merchantId", merchantId)
                .execute(callback);
    }

    @Override
    public void delFavorite(Context context, int customerFavoriteNumber, HttpCallBack callback) {

        // The single id is wrapped in a JSONArray because the favoriteIdList key carries a list;
        // for example, id 12 goes out as [12].
        JSONArray arr = new JSONArray();
        arr.put(customerFavoriteNumber);
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/delFavorite")
                .addParam("favoriteIdList", arr)
                .execute(callback);
    }

    @Override
    public void addFavorite(Context context, int merchantId, HttpCallBack callback) {
        // Adding works by merchant id, unlike delFavorite, which takes a favorite id.
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/addFavorite")
                .addParam("merchantId", merchantId)
                .execute(callback);
    }
}
