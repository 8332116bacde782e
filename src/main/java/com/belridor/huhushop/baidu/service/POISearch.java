/*
 * Requests keyword suggestions within a city through one SuggestionSearch owned by an eagerly
 * created singleton; each call to startSearch first registers its listener and then sends the
 * request, so results come back to that listener.
 */
package com.belridor.huhushop.baidu.service;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

/**
 *      输入提示
 *
 */
public class POISearch {

    /**
     * Built at class load, which also creates the SuggestionSearch instance.
     */
    private static volatile POISearch mPOISearch = new POISearch();

    public static POISearch getInstance() {
        return mPOISearch;
    }

    private POISearch() {

    }

    //创建SuggestionSearch对象
    private SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
     /**
      * Key and city go into the option as given, and the listener is set first so the reply
      * reaches it.
      */
     public void startSearch(String city, String key, OnGetSuggestionResultListener listener) {

        // 设置在线建议查询结果监听者
         mSuggestionSearch.setOnGetSuggestionResultListener(listener);

         //创建SuggestionSearchOption对象
         SuggestionSearchOption option = new SuggestionSearchOption();
//设置option属性
         option.keyword(key).city(city);
//发起suggestion检索请求
         mSuggestionSearch.requestSuggestion(option);
    }


}
