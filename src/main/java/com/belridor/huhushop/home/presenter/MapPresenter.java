/*
 * Supplies the address picker with two kinds of data. Nearby points of interest around a
 * coordinate come from a Baidu map reverse geocode search that MapModel runs, with the answer
 * arriving through a listener. The city list comes from a server request through HttpCallBack.
 * Results go to the view's seachResult and showCityLList methods.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.home.contract.MapContract;
import com.belridor.huhushop.home.model.MapModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.util.List;

public class MapPresenter extends BasePresenter<MapContract.MapView, MapModel>
        implements MapContract.MapPresenter {
    @Override
    public void getNearAddressList(LatLng latLng) {

        getModel().getNearAddressList(latLng, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(final GeoCodeResult geoCodeResult) {

            }

            // Receives the reverse lookup answer for the latLng passed to getNearAddressList.
            @Override
            public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {

                // Only a non-null result with a non-null POI list reaches the view. An empty list
                // still passes this check, so the view must handle zero entries.
                if (null!=reverseGeoCodeResult&&null!=reverseGeoCodeResult.getPoiList()){
                    List<PoiInfo> poiInfoList= reverseGeoCodeResult.getPoiList();
                    getView().seachResult(poiInfoList);
                }
            }
        });
    }


    @Override
    public void getCityList(Context context) {
        getModel().getCityList(context, new HttpCallBack<CityListBean>() {
            @Override
            protected void onFail(Exception e) {
            }

            @Override
            public void onSuccess(CityListBean o) {
                getView().showCityLList(o);
            }
        });
    }
}
