/*
 * Runs reverse geocoding, turning a latitude and longitude into an address, through one shared
 * GeoCoder owned by an eagerly created singleton; results arrive on the listener passed to
 * startSearch.
 */
package com.belridor.huhushop.baidu.service;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

/**
 * 反向获取 根据经纬度查地址
 *
 *
 */
public class InverseLocation {
    /**
     * Created when the class loads, so the GeoCoder field below is built at that time as well.
     */
    private static volatile InverseLocation mInverseLocation = new InverseLocation();

    public static InverseLocation getInstance() {
        return mInverseLocation;
    }

    private InverseLocation() {

    }

    //创建GeoCoder对象
    private GeoCoder mSearch = GeoCoder.newInstance();

    /**
     * The listener is set before the request, and it is set even when latLng is null and no
     * request is sent.
     */
    public void startSearch(LatLng latLng, OnGetGeoCoderResultListener listener) {
        // 设置地理编码检索监听者
        mSearch.setOnGetGeoCodeResultListener(listener);
        //逆向地址信息,反解析地址
        if (latLng != null) {
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }

    }
}
