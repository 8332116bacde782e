/*
 * Loads two paged lists of saved favorites that differ only in the endpoint they call. Both send
 * the same location, paging and city fields in the same order. The caller supplies coordinates and
 * city on every call, and nothing is cached, so each page triggers a fresh request.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.EnshrineContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class EnshrineModel extends BaseModel implements EnshrineContract.EnshrineModel {
    /**
     * latitude and longitude go out as doubles exactly as passed, so a 0.0, 0.0 pair is sent like
     * any other point.
     */
    @Override
    public void getFavoriteInList(Context context, double latitude, double longitude, int pageIndex, int pageNumber, String cityCode, String cityName, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getFavorite")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber", pageNumber)
                .addParam("cityCode", cityCode)
                .addParam("cityName", cityName)
                .execute(callBack);
    }

    /**
     * Mirrors getFavoriteInList with another endpoint. A change to the parameter set in one method
     * has to be repeated here to keep the two lists consistent.
     */
    @Override
    public void getFavoriteOutList(Context context, double latitude, double longitude, int pageIndex, int pageNumber, String cityCode, String cityName, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getOutFavorite")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("pageIndex", pageIndex)
                .addParam("pageNumber", pageNumber)
                .addParam("cityCode", cityCode)
                .addParam("cityName", cityName)
                .execute(callBack);
    }
}
