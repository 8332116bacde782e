/*
 * Sends a customer's delivery address to the server, either as a new entry or as a change to an
 * existing entry, by building one request with the HttpUtils builder. Both methods return nothing,
 * so the server reply reaches the caller only through the HttpCallBack it passes in. The two
 * requests carry the same ten address fields, and editing also sends consigneeId. The class keeps
 * no fields of its own, so the calls can be issued in any order.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.AddAddressContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class AddAddressModel extends BaseModel implements AddAddressContract.AddAddressModel {
    @Override
    public void addDeliveryAddress(Context context, String consigneeName, String consigneeTele, String address, int consigneeSex, String addressDetail, double latitude, double longitude, String addressTag, int isDefault, String houseNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/addConsingee")
                .addParam("consigneeName", consigneeName)
                .addParam("consigneeTele", consigneeTele)
                .addParam("address", address)
                .addParam("consigneeSex", consigneeSex)
                .addParam("addressDetail", addressDetail)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("addressTag", addressTag)
                .addParam("isDefault", isDefault)
                .addParam("houseNumber", houseNumber)
                .execute(callBack);
    }

    @Override
    public void editDeliveryAddress(Context context, int consigneeId, String consigneeName, String consigneeTele, String address, int consigneeSex, String addressDetail, double latitude, double longitude, String addressTag, int isDefault, String houseNumber,  HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/modifyConsingee")
                .addParam("consigneeId", consigneeId)
                .addParam("consigneeName", consigneeName)
                .addParam("consigneeTele", consigneeTele)
                .addParam("address", address)
                .addParam("consigneeSex", consigneeSex)
                .addParam("addressDetail", addressDetail)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("addressTag", addressTag)
                .addParam("isDefault", isDefault)
                .addParam("houseNumber", houseNumber)
                .execute(callBack);
    }
}
