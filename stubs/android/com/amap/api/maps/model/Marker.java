/* Stub: stands in for Marker of the AMap maps SDK (com.amap.api.maps.model): a marker on the map. */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }
}
