/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder: reverse geocoding
 * answered from the stand-in's city/POI table (the nearest listed city within 100 km, and its
 * places nearest first). As with the SDK, the answer comes later on the main thread, to the
 * listener set at that time.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {

    private static final double CITY_RADIUS_METRES = 100000;
    private static final int MAX_POIS = 10;

    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * @return false when the option has no location (nothing is sent)
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        // The answer is worked out at once from the table on the calling thread, with no network
        // request; only its delivery waits for the main thread.
        final ReverseGeoCodeResult result = reverse(option.location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static ReverseGeoCodeResult reverse(final LatLng point) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = point;
        Places.City city = Places.nearestCity(point, CITY_RADIUS_METRES);
        if (city == null) {
            result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        List<PoiInfo> pois = new ArrayList<>(city.pois);
        Collections.sort(pois, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(point, a.location), DistanceUtil.getDistance(point, b.location));
            }
        });
        result.poiList = new ArrayList<>();
        for (PoiInfo poi : pois.subList(0, Math.min(MAX_POIS, pois.size()))) {
            PoiInfo copy = new PoiInfo();
            copy.name = poi.name;
            copy.address = poi.address;
            copy.city = poi.city;
            copy.location = poi.location;
            result.poiList.add(copy);
        }
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        result.addressDetail.city = city.name;
        // When the city lists no places, the address is just the city name rather than a street
        // address as the SDK gives.
        result.address = pois.isEmpty() ? city.name : pois.get(0).address;
        result.cityCode = city.cityCode;
        result.adcode = city.adcode;
        return result;
    }
}
