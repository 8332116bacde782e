/*
 * Provides place search for picking a point: keyword suggestions through the shared POISearch
 * instance, reverse geocoding through InverseLocation, and the city list from the server. The two
 * map lookups report to Baidu listeners, while the city list uses an HttpCallBack.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.belridor.huhushop.baidu.service.InverseLocation;
import com.belridor.huhushop.baidu.service.POISearch;
import com.belridor.huhushop.home.contract.SeachPointConreact;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class SeachPointModel extends BaseModel implements SeachPointConreact.SeachPointmodel {
    @Override
    public void getPointList(String city, String keyword, OnGetSuggestionResultListener resultListener) {
        String search = keyword;
        // TextUtils.isEmpty is true for a null or empty keyword, and in that case the city name
        // itself becomes the query. With keyword "" and city "Beijing", both arguments to
        // startSearch are "Beijing". A keyword made of spaces is not empty and is searched as
        // given.
        if (TextUtils.isEmpty(keyword)) {
            search = city;
        }
        POISearch.getInstance().startSearch(city, search, resultListener);
    }

    @Override
    public void reverseGeoCode(LatLng latLng, OnGetGeoCoderResultListener resultListener) {
        InverseLocation.getInstance().startSearch(latLng, resultListener);
    }

    @Override
    public void getCityList(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getOpenCity")
                .execute(callBack);
    }
}
