/*
 * Builds one cart-add request from three integer fields and passes the response to the supplied
 * HttpCallBack. The model keeps no state between calls.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AddCustomerCartContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class AddCustomerCartModel extends BaseModel implements AddCustomerCartContract.AddCustomerCartModel {
    /**
     * goodsId, goodsQuantity and merchantId are sent as given, so a zero or negative quantity
     * reaches the server unchecked. Any range check has to happen in the caller.
     */
    @Override
    public void getAddCustomerCart(Context context, int goodsId, int goodsQuantity, int merchantId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/addCustomerCart")
                .addParam("goodsId", goodsId)
                .addParam("goodsQuantity", goodsQuantity)
                .addParam("merchantId", merchantId)
                .execute(callBack);
    }
}
