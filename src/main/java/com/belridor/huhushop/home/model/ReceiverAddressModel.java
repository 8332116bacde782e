/*
 * Manages the customer's stored delivery addresses: listing them for a position, deleting one, and
 * fetching the entries inside or outside a delivery distance from a point. Each method builds one
 * HttpUtils request and reports only through the supplied HttpCallBack.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.ReceiverAddressContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

import org.json.JSONArray;

public class ReceiverAddressModel extends BaseModel implements ReceiverAddressContract.ReceiverAddressModel {

    @Override
    public void getReceiverAddressList(Context context, double latitude, double longitude, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getConsingeeList")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .execute(callBack);
    }

    @Override
    public void deleteAddress(Context context, int consigneeId, HttpCallBack callBack) {
        // The delete request takes a list of ids, so the single consigneeId is wrapped in a
        // one-element JSONArray. For id 42 the request sends [42].
        JSONArray idarray=new JSONArray();
        idarray.put(consigneeId);
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/delConsingee")
                .addParam("consigneeIdList", idarray)
                .execute(callBack);
    }

    @Override
    public void getInAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getConsingeeDistance")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("deliveryDistance",deliveryDistance)
                .execute(callBack);
    }

    @Override
    public void getOutAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getConsingeeOutDistance")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("deliveryDistance",deliveryDistance)
                .execute(callBack);
    }
}
