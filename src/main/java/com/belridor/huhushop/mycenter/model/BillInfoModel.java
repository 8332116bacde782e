/*
 * Requests the detail of a single bill entry keyed by transactionId and forwards the response to
 * the callback untouched.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.BillInfoContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class BillInfoModel extends BaseModel implements BillInfoContract.BillInfoModel {
    /**
     * transactionId is taken and sent as a string, so no numeric conversion happens here.
     */
    @Override
    public void getBillInfo(Context context, String transactionId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/getCustomerBillDetail")
                .addParam("transactionId",transactionId)
                .execute(callBack);
    }
}
