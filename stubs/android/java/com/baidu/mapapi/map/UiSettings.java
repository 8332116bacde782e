/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: the gesture switches of the
 * (undrawn) map.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean mZoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }
}
