/* Stub: stands in for MyLocationStyle of the AMap maps SDK (com.amap.api.maps.model). */
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
