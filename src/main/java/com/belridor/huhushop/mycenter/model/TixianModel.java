/*
 * Handles bound cards and withdrawals. getBankList fetches the cards for an account, requestTixian
 * asks for a withdrawal, and unApplayBank removes a binding. requestTixian and unApplayBank both
 * take an int bindId and both hash the pay password with SHA-256 before sending.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.TixianContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class TixianModel extends BaseModel implements TixianContract.TixianModel {
    /**
     * accountId is a string both here and in requestTixian.
     */
    @Override
    public void getBankList(Context context, String accountId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getCustomerBankcardList")
                .addParam("accountId",accountId)
                .execute(callBack);
    }

    /**
     * withdrawAmount travels as a string, so text such as "100.50" reaches the server with no
     * parsing or rounding in this method.
     */
    @Override
    public void requestTixian(Context context, String accountId, int bindId, String withdrawAmount,String payPasswd, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/customerWithdraw")
                .addParam("accountId",accountId)
                .addParam("bindId",bindId)
                .addParam("withdrawAmount",withdrawAmount)
                .addParam("payPasswd", SHA256Util.getSHA256StrJava(payPasswd))
                .execute(callBack);
    }

    /**
     * Sends the pay password just as a withdrawal does. Nothing is checked locally, and the
     * outcome arrives through the callback.
     */
    @Override
    public void unApplayBank(Context context, int bindId, String payPasswd, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/unbindCustomerBankcard")
                .addParam("bindId",bindId)
                .addParam("payPasswd", SHA256Util.getSHA256StrJava(payPasswd))
                .execute(callBack);
    }
}
