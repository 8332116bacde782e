/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer. The stand-in map and search
 * classes need no engine, key or network, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
