/*
 * Sends the order-detail screen's three requests: fetch the detail, cancel, and 确认收货. Each sends
 * only orderId to its endpoint and reports through the given HttpCallBack. The class keeps no
 * state, so the calls are independent.
 */
package com.belridor.huhushop.oreder.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.OrderInfoContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class OrderInfoModel extends BaseModel implements OrderInfoContract.OrderInfoModel {


    /**
     * orderId is a String and is forwarded without any check.
     */
    @Override
    public void getOrdeInfo(Context context, String orderId, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/getCustomerOrderDetail")
                .addParam("orderId", orderId)
                .execute(httpCallBack);
    }

    /**
     * Cancel and 确认收货 call the same endpoints, with the same parameter, as the matching methods in
     * OrderModel.
     */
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
