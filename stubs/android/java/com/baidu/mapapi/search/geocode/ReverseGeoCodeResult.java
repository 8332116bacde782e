/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.ReverseGeoCodeResult: the
 * city, address and nearby places of a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    String address;
    AddressComponent addressDetail;
    List<PoiInfo> poiList;
    LatLng location;
    int cityCode;
    int adcode;

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /**
     * The nearby places, nearest first.
     */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getAdcode() {
        return adcode;
    }

    public static class AddressComponent {
        public String city;
    }
}
