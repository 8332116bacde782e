/*
 * Sends the order-list screen's requests: a paged list query, plus the cancel and 确认收货 actions on
 * a single order. Each request reports through the given HttpCallBack. The class holds no fields,
 * so every call stands alone.
 */
package com.belridor.huhushop.oreder.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.OrderContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class OrderModel extends BaseModel implements OrderContract.OrderModel {


    /**
     * orderStatus, pageIndex and pageNumber are sent unchanged. Paging rules, such as whether
     * pageIndex starts at 0 or 1, are therefore set by the caller and the server, not here.
     */
    @Override
    public void getOrdeList(Context context,int orderStatus, int pageIndex, int pageNumber, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/getCustomerOrderList")
                .addParam("orderStatus", orderStatus)
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber", pageNumber)
                .execute(httpCallBack);
    }

    @Override
    public void cancelOrder(Context context, String orderId, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/customerCancelOrder")
                .addParam("orderId", orderId)
                .execute(httpCallBack);
    }

    @Override
    public void 确认收货(Context context,String orderId, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/customerConfirmOrder")
                .addParam("orderId", orderId)
                .execute(httpCallBack);
    }
}
