/*
 * Sends the two bank-card requests for the card verification screen. One looks up a card by its
 * number, and the other submits the full binding form. Each method builds a request with HttpUtils
 * against a fixed endpoint, attaches its parameters and passes the caller's HttpCallBack to
 * execute, so results reach the caller only through that callback.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.VerifyBankContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class VerifyBankModel extends BaseModel implements VerifyBankContract.VerifyBankModel {

    @Override
    public void getBanckName(Context context, String cardNo, HttpCallBack callBack) {

        // Only the card number is sent, and whatever comes back is handed to the supplied
        // callback.
        HttpUtils.with(context).url("https://app.shop-api.example:8022/api/plat/common/getBankCard")
                .addParam("cardNo", cardNo)
                .execute(callBack);
    }

    @Override
    public void applyBankCar(Context context, ApplyBankRequestData data, HttpCallBack callBack) {
        // Request names differ from the ApplyBankRequestData fields (name goes out as realName,
        // reservedMobile as reserverMobile), and payPasswd is the only value passed through
        // SHA256Util before being added.
        HttpUtils.with(context).url("https://app.shop-api.example:8022/api/customer/common/bindCustomerBankcard")
                .addParam("cardNo", data.cardNo)
                .addParam("bankName", data.bankName)
                .addParam("cardType", data.cardType)
                .addParam("identityNumber", data.identityNumber)
                .addParam("realName", data.name)
                .addParam("reserverMobile", data.reservedMobile)
                .addParam("payPasswd", SHA256Util.getSHA256StrJava(data.payPasswd))
                .addParam("provinceName", data.etkhhdq)
                .addParam("cityName", data.etkhhdq1)
                .addParam("openingBank", data.etkhhdz)
                .execute(callBack);
    }

}
