/*
 * Reads the cities where the service is open. The client walks the list and calls setFirst on each
 * city that starts a new initial, so a list sorted by initial can show a letter header above each
 * group.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * The cities the service is open in.
 */
public class CityListBean extends BaseResult {
    private List<CityData> cityList;

    public List<CityData> getCityList() {
        return cityList;
    }

    /**
     * A city and its initial letter ("@" sorts first, "#" last). first marks the first city of a letter
     * group and is set on the client.
     */
    public static class CityData {
        private String cityName;
        private String initial;
        /**
         * Never filled from the server. It stays false until setFirst runs, so no headers appear
         * before the client has marked the list.
         */
        private boolean first;

        public String getCityName() {
            return cityName;
        }

        public String getInitial() {
            return initial;
        }

        public boolean getFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
