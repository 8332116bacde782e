/*
 * Fetches a merchant's details by merchantId and a single goods item by goodsId. Each is one
 * HttpUtils request whose reply goes to the caller's HttpCallBack. Both ids are longs, wider than
 * the int ids used for carts and envelopes in the other models.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ShopCarContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class ShopCarModel extends BaseModel implements ShopCarContract.ShopCarModel {

    @Override
    public void getShopStoreInfo(Context context, long merchantId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/merchant/common/getMerchantInfo")
                .addParam("merchantId", merchantId)
                .execute(callBack);
    }

    @Override
    public void getShopInfo(Context context, long goodsId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/goods/common/getMerchantInfoGoods")
                .addParam("goodsId", goodsId)
                .execute(callBack);
    }
}
