/*
 * Stub: stands in for GeocodeSearch of the AMap services SDK (com.amap.api.services.geocoder), a
 * map web service. Every address resolves to the place that the location setting names (the
 * amap.* system properties, read by the AMapLocationClient stand-in): the answer comes on the
 * main thread with rCode 1000 and that one match, or no match when no place is set.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private static final int SUCCESS = 1000;
    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        AMapLocationClient place = new AMapLocationClient(context);
        place.setLocationListener(location -> {
            List<GeocodeAddress> matches = new ArrayList<>();
            if (location.getErrorCode() == 0) {
                matches.add(new GeocodeAddress(new LatLonPoint(location.getLatitude(), location.getLongitude())));
            }
            if (target != null) {
                target.onGeocodeSearched(new GeocodeResult(matches), SUCCESS);
            }
        });
        place.startLocation();
    }
}
