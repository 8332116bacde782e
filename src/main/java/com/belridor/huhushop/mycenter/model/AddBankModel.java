/*
 * Sends a card number to a bank-card lookup endpoint through the HttpUtils request builder and
 * hands the server's reply straight to the caller's HttpCallBack without reading it here.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AddBankContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class AddBankModel extends BaseModel implements AddBankContract.AddBankModel {
    /**
     * cardNo goes out unchanged as the only parameter, and no format or length check runs before
     * the request.
     */
    @Override
    public void getBanckName(Context context, String cardNo, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getBankCard")
                .addParam("cardNo",cardNo)
                .execute(callBack);
    }
}
