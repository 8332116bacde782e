/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap: keeps the map status and the
 * markers set on it. Nothing is drawn, so no gesture moves the map and the status-change listener
 * is only kept.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final UiSettings mUiSettings = new UiSettings();
    private final List<MarkerOptions> mOverlays = new ArrayList<>();
    private OnMapStatusChangeListener mStatusChangeListener;
    private MapStatus mMapStatus;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.mapStatus;
    }

    /**
     * Returns nothing here, while the SDK's addOverlay takes any OverlayOptions and returns the
     * Overlay it draws.
     */
    public void addOverlay(MarkerOptions options) {
        mOverlays.add(options);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
