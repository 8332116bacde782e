/*
 * Gives the map screen two lookups. Nearby addresses for a point come from reverse geocoding
 * through the shared InverseLocation instance, and the city list is fetched from the server with
 * HttpUtils.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.belridor.huhushop.baidu.service.InverseLocation;
import com.belridor.huhushop.home.contract.MapContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class MapModel extends BaseModel implements MapContract.MapModel {

    @Override
    public void getNearAddressList(LatLng latLng, OnGetGeoCoderResultListener resultListener) {
        InverseLocation.getInstance().startSearch(latLng,resultListener);
    }


    @Override
    public void getCityList(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getOpenCity")
                .execute(callBack);
    }
}
