/*
 * Issues the customer's wallet and recharge requests: reading the wallet, paging through account
 * detail records, and settling and submitting a charge order. Every method builds one HttpUtils
 * request and hands the result back only through the supplied HttpCallBack. Amounts are not
 * converted here. rechargeAmount always goes out as an int, while the submit call takes
 * discountAmount and paymentAmount as strings the caller has already formatted.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class ChuangJianModel extends BaseModel implements ChuangJianContract.ChuangJianModel{
    @Override
    public void newgetCustomerWallet(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/getCustomerWallet")
                .execute(callBack);
    }

    @Override
    public void getCustomerAccountDetailList(Context context, String startDate, String endDate, int accountType, int pageIndex, int pageNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/getCustomerAccountDetailList")
                .addParam("startDate", startDate)
                .addParam("endDate", endDate)
                .addParam("accountType", accountType)
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber", pageNumber)
                .execute(callBack);
    }

    @Override
    public void settleCustomerChargeOrder(Context context, int rechargeAmount, int paymentAmount, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/order/common/settleCustomerChargeOrder")
                .addParam("rechargeAmount", rechargeAmount)
                .addParam("paymentAmount", paymentAmount)
                .execute(callBack);
    }

    @Override
    public void submitCustomerChargeOrder(Context context, int rechargeAmount, String discountAmount, String paymentAmount, String orderNote, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/order/common/submitCustomerChargeOrder")
                .addParam("rechargeAmount", rechargeAmount)
                .addParam("discountAmount",discountAmount)
                .addParam("paymentAmount",paymentAmount)
                .addParam("orderNote",orderNote)
                .execute(callBack);
    }
}
