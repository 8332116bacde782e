/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. There is no map renderer here:
 * the view draws nothing and holds the BaiduMap that keeps the camera state and overlays set on it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /**
     * These lifecycle calls are empty here; the SDK's MapView resumes, pauses and frees its map
     * renderer on them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
