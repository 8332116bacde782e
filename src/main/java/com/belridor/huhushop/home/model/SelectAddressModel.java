/*
 * Loads the server's city list and the customer's stored addresses near a position. Each is one
 * HttpUtils request answered on an HttpCallBack.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.SelectAddressContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class SelectAddressModel extends BaseModel implements SelectAddressContract.SelectAddressModel {

    @Override
    public void getCityList(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getOpenCity")
                .execute(callBack);
    }

    /**
     * This is identical to ReceiverAddressModel.getReceiverAddressList, so the two must be kept in
     * step if that request changes.
     */
    @Override
    public void getReceiverAddressList(Context context, double latitude, double longitude, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getConsingeeList")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .execute(callBack);
    }

}
