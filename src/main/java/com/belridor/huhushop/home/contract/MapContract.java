/*
 * Declares map screen interfaces that fetch a city list over HTTP and look up addresses near a
 * LatLng through the Baidu geocoder. The model's getNearAddressList takes an
 * OnGetGeoCoderResultListener instead of an HttpCallBack. The view receives the matches as a list
 * of PoiInfo.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.util.List;

public class MapContract {


    public interface MapModel {

        void getCityList(Context context, HttpCallBack httpCallBack);

        void getNearAddressList(LatLng latLng, OnGetGeoCoderResultListener listener);
    }

    public interface MapPresenter {

        void getCityList(Context context);

        void getNearAddressList(LatLng latLng);
    }


    public interface MapView extends BaseView {

        void showCityLList(CityListBean cityListBean);

        void seachResult(List<PoiInfo> allAddr);

    }
}
