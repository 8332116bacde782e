/*
 * Part of the Baidu map SDK stand-in (no such class in the SDK): the small city/POI table the
 * stand-in geocoder and suggestion search answer from, read from baidu_places.json on the class
 * path (stubs/android/resources).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    public static final class City {
        public final String name;
        public final int cityCode;
        public final int adcode;
        public final LatLng center;
        public final List<PoiInfo> pois = new ArrayList<>();

        City(String name, int cityCode, int adcode, LatLng center) {
            this.name = name;
            this.cityCode = cityCode;
            this.adcode = adcode;
            this.center = center;
        }
    }

    private static List<City> sCities;

    private Places() {
    }

    /**
     * Reads the table on the first call and keeps it; if loading throws, nothing is kept and the
     * next call reads the file again.
     */
    public static synchronized List<City> cities() {
        if (sCities == null) {
            sCities = Collections.unmodifiableList(load());
        }
        return sCities;
    }

    private static List<City> load() {
        InputStream in = Places.class.getClassLoader().getResourceAsStream("baidu_places.json");
        if (in == null) {
            throw new IllegalStateException("baidu_places.json is not on the class path");
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray cities = new JSONObject(bytes.toString("UTF-8")).getJSONArray("cities");
            List<City> result = new ArrayList<>();
            for (int i = 0; i < cities.length(); i++) {
                JSONObject c = cities.getJSONObject(i);
                City city = new City(c.getString("name"), c.getInt("cityCode"), c.getInt("adcode"),
                        new LatLng(c.getDouble("lat"), c.getDouble("lng")));
                JSONArray pois = c.getJSONArray("pois");
                for (int j = 0; j < pois.length(); j++) {
                    JSONObject p = pois.getJSONObject(j);
                    PoiInfo poi = new PoiInfo();
                    poi.name = p.getString("name");
                    poi.address = p.getString("address");
                    poi.city = city.name;
                    poi.location = new LatLng(p.getDouble("lat"), p.getDouble("lng"));
                    city.pois.add(poi);
                }
                result.add(city);
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read baidu_places.json", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The city whose centre is nearest to the point, if it lies within maxMetres of it; else null.
     */
    public static City nearestCity(LatLng point, double maxMetres) {
        City nearest = null;
        // Starting from maxMetres and testing with <= lets a city exactly at the limit match, and
        // on equal distances the later city in the table wins; a null point gives distance -1 for
        // every city, so the last city is returned.
        double best = maxMetres;
        for (City city : cities()) {
            double distance = DistanceUtil.getDistance(point, city.center);
            if (distance <= best) {
                best = distance;
                nearest = city;
            }
        }
        return nearest;
    }

    /**
     * The city of that name; "深圳" finds "深圳市". Null when the table has no such city.
     */
    public static City findCity(String name) {
        if (name == null) {
            return null;
        }
        String wanted = name.trim().replaceAll("市$", "");
        if (wanted.isEmpty()) {
            return null;
        }
        for (City city : cities()) {
            if (city.name.replaceAll("市$", "").equals(wanted)) {
                return city;
            }
        }
        return null;
    }
}
