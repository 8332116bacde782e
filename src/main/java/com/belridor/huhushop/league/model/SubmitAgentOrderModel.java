/*
 * Model for placing an agent order and requesting payment for it. submitAgentOrder sends the
 * buyer's name, mobile, province, city and county, invite code and note. The two pay methods each
 * send an orderId with a description and fee. All three pass the caller's callback to execute and
 * return nothing. The pay calls need an orderId that this class neither creates nor stores, so the
 * caller must supply it from its own results.
 */
package com.belridor.huhushop.league.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.SubmitAgentOrderContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class SubmitAgentOrderModel extends BaseModel implements SubmitAgentOrderContract
        .SubmitAgentOrderContractModel {

    /**
     * Declares no fields of its own, so construction does no setup beyond BaseModel.
     */
    public SubmitAgentOrderModel() {
    }

    @Override
    public void submitAgentOrder(Context context, String customerName, String mobile, String provinceName,
                                 String cityName, String countyName, String inviteCode, String orderNote,
                                 HttpCallBack httpCallBack) {
        // Each argument is added under the parameter name that matches its Java name. No value is
        // checked, so nulls or empty strings go out as given.
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/order/common/submitAgentOrder")
                .addParam("customerName", customerName)
                .addParam("mobile", mobile)
                .addParam("provinceName", provinceName)
                .addParam("cityName", cityName)
                .addParam("countyName", countyName)
                .addParam("inviteCode", inviteCode)
                .addParam("orderNote", orderNote)
                .execute(httpCallBack);
    }

    @Override
    public void agentWxpayPrepay(Context context, String orderId, String payDesc, String totalFee, String tradeType,
                                 HttpCallBack httpCallBack) {
        // totalFee is sent as a String exactly as supplied, so its unit and format are set by the
        // caller. tradeType is sent only on this path.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/pay/weixin/common/agentWxpayPrepay")
                .addParam("orderId", orderId)
                .addParam("payDesc", payDesc)
                .addParam("totalFee", totalFee)
                .addParam("tradeType", tradeType)
                .execute(httpCallBack);

    }

    @Override
    public void getAliPayInfo(Context context, String orderId, String payDesc, String totalFee,
                              HttpCallBack httpCallBack) {
        // Sends the same orderId, payDesc and totalFee fields as agentWxpayPrepay but no
        // tradeType, posted under the pay/ali path instead of pay/weixin.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/pay/ali/common/agentAlipay")
                .addParam("orderId", orderId)
                .addParam("payDesc", payDesc)
                .addParam("totalFee", totalFee)
                .execute(httpCallBack);

    }

}
