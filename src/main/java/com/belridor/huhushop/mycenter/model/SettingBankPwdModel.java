/*
 * Binds a bank card by copying seven fields from one ApplyBankRequestData object into a single
 * request.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.SettingBankPwdContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class SettingBankPwdModel extends BaseModel implements SettingBankPwdContract.SettingBankPwdModel {
    /**
     * Reads the fields of data directly, so a null data throws before any request is built.
     * payPasswd is sent as stored in data, with no SHA-256 step here, unlike the withdraw and
     * unbind calls in TixianModel. The password reaches the server in whatever form the caller put
     * into data.
     */
    @Override
    public void applyBankCar(Context context, ApplyBankRequestData data, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/bindCustomerBankcard")
                .addParam("cardNo",data.cardNo)
                .addParam("bankName",data.bankName)
                .addParam("cardType",data.cardType)
                .addParam("identityNumber",data.identityNumber)
                .addParam("name",data.name)
                .addParam("reservedMobile",data.reservedMobile)
                .addParam("payPasswd", data.payPasswd)
                .execute(callBack);
    }
}
