/*
 * Models one province of the address data with its cities and each city's districts.
 * getPickerViewText gives the picker the province name as its label.
 */
package com.belridor.huhushop.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json with its cities and their districts, for the address picker.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Named differently from the field city; returns null when a province has no city entry.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and its districts.
     */
    public static class CityBean {
        private String name;
        /**
         * District names as plain strings, the deepest level of the picker.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
