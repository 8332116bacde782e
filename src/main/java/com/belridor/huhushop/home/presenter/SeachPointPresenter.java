/*
 * Presenter for place search and the city list. getPointList asks the model for place suggestions,
 * then starts one reverse geocode per suggestion, each with a listener tagged with that
 * suggestion's index. Every successful lookup writes its address into the shared suggestion list
 * and sends the whole list to the view again. The view therefore gets the list several times,
 * filling in as results arrive, and lookups that fail never trigger an update. getCityList
 * forwards the model's city list to the view on success.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhushop.baidu.service.CustomOnGetGeoCoderResultListener;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.home.contract.SeachPointConreact;
import com.belridor.huhushop.home.model.SeachPointModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.util.List;

public class SeachPointPresenter extends BasePresenter<SeachPointConreact.SeachPointView,SeachPointModel>implements SeachPointConreact.SeachPointPresenter {
    int count = 0;

    @Override
    public void getPointList(String keyword,String value) {

        getModel().getPointList(keyword, value, new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {

                // A null result or null list sends null to the view; an empty list starts no
                // lookups, so the view gets no callback at all.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    getView().pointList(null);
                }else {
                    // Final so every listener below shares and changes this one list instance.
                    final List<SuggestionResult.SuggestionInfo> allSuggestions = suggestionResult.getAllSuggestions();

                    for (int i=0;i<allSuggestions.size();i++){
                    // A new listener per suggestion; its tag (set below) ties each asynchronous
                    // answer to the right list entry, since answers can come back in any order.
                    CustomOnGetGeoCoderResultListener customOnGetGeoCoderResultListener = new CustomOnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCoderSearchResult) {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

                        // Failed or error results change nothing and send nothing to the view.
                        if (reverseGeoCodeResult!=null&&reverseGeoCodeResult.error== SearchResult.ERRORNO.NO_ERROR){

                            // 标签为该监听对应的建议项下标
                            int tag = (int) getTag();
                            // Changes the shared list in place; entries whose lookup has not
                            // returned yet keep their original address.
                            allSuggestions.get(tag).address = reverseGeoCodeResult.getAddress();

                            Log.e("onGetReverseGeoC",reverseGeoCodeResult.getAddress());
                            // Sent after each successful lookup, so with three suggestions the
                            // view can receive the list up to three times.
                            getView().pointList(allSuggestions);
                            }
                        }
                    };
                        // Must be set before reverseGeoCode runs, because the callback reads the
                        // tag to find its entry.
                        customOnGetGeoCoderResultListener.setTag(i);
                        getModel().reverseGeoCode(allSuggestions.get(i).pt, customOnGetGeoCoderResultListener);
                    }
                }



            }
        });

    }

    @Override
    public void getCityList(Context context) {

        // Only the success path reaches the view, through showCityLList with the bean unchanged.
        getModel().getCityList(context, new HttpCallBack<CityListBean>() {
            @Override
            protected void onFail(Exception e) {

            }

            @Override
            public void onSuccess(CityListBean bean) {
                getView().showCityLList(bean);

            }
        });


    }
}
