/*
 * Requests the data the app needs to start each payment method: Alipay and WeChat parameters for
 * orders and for recharges, a payment of an order from the account, and the wallet itself. Every
 * method is one HttpUtils chain that ends in execute, hands its reply to the given HttpCallBack,
 * and returns nothing. The class has no fields, so calls share no state and can run in any order.
 */
package com.belridor.huhushop.oreder.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.PayContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class PayModel extends BaseModel implements PayContract.PayModel {
    /**
     * getAliPayInfo, getRechargeAlipayParameter and getNewAliPayInfo send the same orderId,
     * payDesc and totalFee trio and differ only in the endpoint they call.
     */
    @Override
    public void getAliPayInfo(Context context,String orderId,String payDesc, String totalFee, HttpCallBack httpCallBack) {
        // totalFee is a String, so any amount formatting, for example "12.50", is done by the
        // caller and sent verbatim.
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/ali/common/getAlipayParameter")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .execute(httpCallBack);
    }

    @Override
    public void getRechargeAlipayParameter(Context context, String orderId, String payDesc, String totalFee, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/ali/common/getRechargeAlipayParameter")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .execute(httpCallBack);
    }

    @Override
    public void getNewAliPayInfo(Context context, String orderId, String payDesc, String totalFee, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/ali/common/agentAlipay")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .execute(httpCallBack);
    }

    /**
     * Pays through the account endpoint with only orderId and payAmount; no payDesc or third-party
     * parameter is sent.
     */
    @Override
    public void redPackgePay(Context context,String orderId,String payAmount, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/account/common/customerPayOrder")
                .addParam("orderId",orderId)
                .addParam("payAmount",payAmount)
                .execute(httpCallBack);
    }

    /**
     * The three WeChat methods send the Alipay trio plus tradeType. tradeType is forwarded as
     * given, so the caller chooses its value.
     */
    @Override
    public void getWeiXinPayInfo(Context context, String orderId, String payDesc, String totalFee, String tradeType, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/weixin/common/getWxpayPrepay")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .addParam("tradeType",tradeType)
                .execute(httpCallBack);
    }

    @Override
    public void getNewWeiXinPayInfo(Context context, String orderId, String payDesc, String totalFee, String tradeType, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/weixin/common/agentWxpayPrepay")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .addParam("tradeType",tradeType)
                .execute(httpCallBack);
    }

    @Override
    public void getRechargeWxpayPrepay(Context context, String orderId, String payDesc, String totalFee, String tradeType, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/pay/weixin/common/getRechargeWxpayPrepay")
                .addParam("orderId",orderId)
                .addParam("payDesc",payDesc)
                .addParam("totalFee",totalFee)
                .addParam("tradeType",tradeType)
                .execute(httpCallBack);
    }




    /**
     * Calls the same wallet endpoint, with the same empty parameter set, as
     * CommitOrderModel.getCustomerWallet.
     */
    @Override
    public void getCustomerWallet(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/account/common/getCustomerWallet")
                .execute(httpCallBack);
    }
}
