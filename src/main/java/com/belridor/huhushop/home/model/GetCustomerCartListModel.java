/*
 * Loads one page of the customer's cart entries and deletes a cart entry by id. Each is a single
 * HttpUtils request whose reply goes only to the given HttpCallBack.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.GetCustomerCartListContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class GetCustomerCartListModel  extends BaseModel implements GetCustomerCartListContract.GetCustomerCartListModel {

    @Override
    public void getCustomerCartList(Context context, int pageIndex, int pageNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/getCustomerCartList")
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callBack);
    }

    @Override
    public void delCustomerCart(Context context, int cartId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/delCustomerCart")
                .addParam("cartId", cartId)
                .execute(callBack);
    }
}
