/*
 * Declares interfaces for picking a point by search: a city list over HTTP, keyword suggestions
 * within a city, and reverse geocoding of a LatLng. The last two go through Baidu search
 * listeners. The view gets cities as a CityListBean and suggestions as a list of SuggestionInfo.
 * The presenter exposes no reverse geocoding call.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.util.List;

public class SeachPointConreact {


    public interface SeachPointView extends BaseView {

        void showCityLList(CityListBean cityListBean);

        void pointList(List<SuggestionResult.SuggestionInfo> point);

    }


    public interface SeachPointmodel {

        void getCityList(Context context, HttpCallBack httpCallBack);

        void getPointList(String city, String keyword, OnGetSuggestionResultListener listener);

        void reverseGeoCode(LatLng latLng, OnGetGeoCoderResultListener listener);

    }

    public interface SeachPointPresenter {

        void getCityList(Context context);

        void getPointList(String city, String keyword);

    }
}
