/*
 * Builds the server requests for a goods item's merchant details, related goods, store info and
 * the customer's cart. Each method creates a fresh HttpUtils request from the given context, adds
 * its parameters and passes the caller's HttpCallBack to execute. Every method returns void, so
 * any result reaches the caller only through that callback. The class keeps no fields, so calls
 * share no state and need no particular order.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ShopInfoContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class ShopInfoModel extends BaseModel implements ShopInfoContract.ShopInfoModel{
    @Override
    public void getShopInfo(Context context, int merchantId, HttpCallBack callback) {
        // The int passed as merchantId is sent under the key goodsId.
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/goods/common/getMerchantInfoGoods")
                .addParam("goodsId", merchantId)
                .execute(callback);
    }

    @Override
    public void getWantShopList(Context context,int goodsId, int goodsCategoryId, int pageIndex, int pageNumber, HttpCallBack callback) {

        // goodsId is sent as merchantId and goodsCategoryId as categoryId, while pageIndex and
        // pageNumber pass through unchanged to pick the page.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/goods/common/getLikeMerchantInfoGoodsList")
                .addParam("merchantId",goodsId)
                .addParam("categoryId",goodsCategoryId)
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callback);
    }

    @Override
    public void getShopStoreInfo(Context context, int merchantId, HttpCallBack callback) {

        HttpUtils.with(context).url("https://api.shop.example:8022/api/merchant/common/getMerchantInfo")
                .addParam("merchantId",merchantId)
                .execute(callback);

    }

    @Override
    public void getAddCustomerCart(Context context, int goodsQuantity, int id, int goodsCategoryid, HttpCallBack callback) {


        // The ints are mapped by position, not by name: the first is sent as goodsId, the second
        // as goodsQuantity and the third as merchantId. For example, arguments (3, 2, 7) send
        // goodsId=3, goodsQuantity=2 and merchantId=7.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/addCustomerCart")
                .addParam("goodsId",goodsQuantity)
                .addParam("goodsQuantity",id)
                .addParam("merchantId",goodsCategoryid)
                .execute(callback);
    }

    @Override
    public void getCustomerCart(Context context, int merchantId, HttpCallBack callback) {

        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/getCustomerCart")
                .addParam("merchantId",merchantId)
                .execute(callback);

    }


    @Override
    public void getCartDetailGoodsQuantity(Context context, int merchantId, int goodsQuantity, HttpCallBack callback) {

        // The second argument goes out as goodsId and the third as merchantId, so (ctx, 5, 9, cb)
        // sends goodsId=5 and merchantId=9.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/getCartDetailGoodsQuantity")
                .addParam("goodsId",merchantId)
                .addParam("merchantId",goodsQuantity)
                .execute(callback);

    }

    @Override
    public void delCustomerCart(Context context, int customerCartParamId, HttpCallBack callback) {
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/delCustomerCart")
                .addParam("cartId",customerCartParamId)
                .execute(callback);
    }

    @Override
    public void getCartDetailGoodsQuantitys(Context context, int goodsId, int merchantId, HttpCallBack callback) {
        // This hits the same endpoint as getCartDetailGoodsQuantity with the same keys in the same
        // positions, so the two methods send identical requests for identical arguments.
        HttpUtils.with(context).url("https://api.shop.example:8022/api/cart/common/getCartDetailGoodsQuantity")
                .addParam("goodsId",goodsId)
                .addParam("merchantId",merchantId)
                .execute(callback);

    }
}
