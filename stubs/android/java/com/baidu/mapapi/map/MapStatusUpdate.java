/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of map status.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
