/*
 * Fetches the registration agreement with a request that carries no parameters. The Context picks
 * the HttpUtils instance, and the callback receives the raw result.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AgreementContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class AgreementModel extends BaseModel implements AgreementContract.AgreementModel {
    /**
     * No parameters are added, so repeated calls issue identical requests.
     */
    @Override
    public void agreement(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getCustomerRegistAgreements")
                .execute(callBack);
    }
}
