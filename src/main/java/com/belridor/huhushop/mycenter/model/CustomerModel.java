/*
 * Posts a red-envelope cancellation for one id and returns the server reply through the callback.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.CustomerContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class CustomerModel extends BaseModel implements CustomerContract.CustomerContractModel {
    /**
     * The parameter customerRedenvelopeId is sent under the shorter key redenvelopeId. Renaming
     * the Java parameter changes nothing on the wire, but the key string has to match what the
     * server reads.
     */
    @Override
    public void customerCancelRedenvelope(Context context, int customerRedenvelopeId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/customerCancelRedenvelope")
                .addParam("redenvelopeId",customerRedenvelopeId)
                .execute(callBack);
    }
}
