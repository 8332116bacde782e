/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.sug.SuggestionSearch: keyword
 * suggestions answered from the stand-in's city/POI table (places of the given city whose name or
 * address contains the keyword; every listed city when the table does not have that city). As
 * with the SDK, the answer comes later on the main thread, to the listener set at that time.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SuggestionSearch {

    private static final int MAX_SUGGESTIONS = 10;

    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /**
     * @return false when there is no keyword (nothing is sent)
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        // Worked out at once from the table on the calling thread; the SDK sends the request over
        // the network.
        final SuggestionResult result = search(option.keyword.trim(), option.city);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    private static SuggestionResult search(String keyword, String cityName) {
        Places.City only = Places.findCity(cityName);
        List<Places.City> cities = only != null ? Collections.singletonList(only) : Places.cities();
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (Places.City city : cities) {
            for (PoiInfo poi : city.pois) {
                // Plain, case-sensitive substring match on name or address; the first ten matches
                // in table order are kept, with no ranking.
                if (found.size() < MAX_SUGGESTIONS && (poi.name.contains(keyword) || poi.address.contains(keyword))) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = poi.name;
                    info.city = city.name;
                    info.address = poi.address;
                    info.pt = poi.location;
                    found.add(info);
                }
            }
        }
        SuggestionResult result = new SuggestionResult();
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = found;
        }
        return result;
    }
}
