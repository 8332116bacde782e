/*
 * Initialises app-wide services once in onCreate and holds the current position. startLocation
 * takes a stored fix from the GPS or network provider, or, failing that, asks for a single new
 * one. Either way, onLocation records the coordinates and then asks the reverse geocoder for the
 * city, city code and nearest place name. In the geocoder callback it stores the finished event
 * statically and posts it on the default EventBus. Readers therefore see the coordinates in the
 * public fields before the city is known.
 */
package com.belridor.huhushop;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.belridor.huhushop.baidu.service.InverseLocation;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.greendao.GreenDaoManager;
import com.altador.framework.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up settings, the database and the map SDK, and keeps the user's current
 * location (coordinates from Android's LocationManager, city and place named by the reverse
 * geocoder), posting each fix as a LocationEvnet.
 */
public class HuHuApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the application object is created.
     */
    private static HuHuApplication sInstance;
    /**
     * Written only in the geocoder callback, so it lags behind the coordinate fields until the
     * reverse lookup answers.
     */
    private static LocationEvnet mCurrentLocation;

    public double latitude;
    public double lontitude;
    public String city;
    public String cityCode;

    /**
     * Waits for one fix when no provider has a last known location.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Removing this listener also cancels the request made to the other provider, so only
            // the first fix from either provider is used.
            locationManager().removeUpdates(this);
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        PreferencesUtil.getInstance().init(this);
        GreenDaoManager.init(this); // greenDAO set-up (GreenDaoManager, data helper)
        SDKInitializer.initialize(this);
    }

    public static HuHuApplication getInstance() {
        return sInstance;
    }

    /**
     * The last location fix, or null before the first one.
     */
    public static LocationEvnet getmCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * Takes the newest last known GPS/network location; when there is none, asks the enabled
     * providers for one fix. Needs the location permission; without it nothing happens.
     */
    public void startLocation() {
        LocationManager manager = locationManager();
        try {
            Location best = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the newest fix by its time. A provider the device lacks is skipped, and a
                // disabled provider can still return its last stored fix.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                onLocation(best);
                return;
            }
            // Clears earlier pending requests so repeated calls do not queue duplicate fixes. If
            // neither provider is enabled, no request is made and no event is posted.
            manager.removeUpdates(mLocationListener);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Callbacks arrive on the main thread through its Looper.
                    manager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            Log.e("HuHuApplication", "no location permission", e);
        }
    }

    /**
     * Same as startLocation, so any pending single-fix request is dropped first.
     */
    public void reStartLocation() {
        startLocation();
    }

    /**
     * Called after login and register. The push service it set up is not part of this build, so
     * there is nothing to start.
     */
    public void initWithApiKey() {
    }

    private LocationManager locationManager() {
        return (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Stores the coordinates, then names the city and the nearest place through the reverse
     * geocoder and posts the fix.
     */
    private void onLocation(Location location) {
        latitude = location.getLatitude();
        lontitude = location.getLongitude();
        final LocationEvnet evnet = new LocationEvnet();
        evnet.latitude = latitude;
        evnet.lontitude = lontitude;
        InverseLocation.getInstance().startSearch(new LatLng(latitude, lontitude), new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On a failed or missing result, city and cityCode keep their earlier values, and
                // the event is still posted with the previous city.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    city = result.getAddressDetail().city;
                    cityCode = String.valueOf(result.getCityCode());
                    // Prefers the nearest listed place name, and falls back to the full address
                    // when the list is empty.
                    if (result.getPoiList() != null && !result.getPoiList().isEmpty()) {
                        evnet.poiName = result.getPoiList().get(0).name;
                    } else {
                        evnet.poiName = result.getAddress();
                    }
                }
                evnet.city = city;
                mCurrentLocation = evnet;
                EventBus.getDefault().post(evnet);
            }
        });
    }
}
