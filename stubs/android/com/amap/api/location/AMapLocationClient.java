/*
 * Stub: stands in for AMapLocationClient of the AMap location SDK (com.amap.api.location), the
 * device's GPS. startLocation reports one fix on the main thread, made from the JVM system
 * properties amap.latitude, amap.longitude, amap.address, amap.city, amap.district and
 * amap.street; without a readable amap.latitude/amap.longitude it reports error code 12 once,
 * as a device with location off does.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocationListener target = listener;
        if (target != null) {
            final AMapLocation fix = currentFix();
            new Handler(Looper.getMainLooper()).post(() -> target.onLocationChanged(fix));
        }
    }

    private static AMapLocation currentFix() {
        try {
            double latitude = Double.parseDouble(property("amap.latitude"));
            double longitude = Double.parseDouble(property("amap.longitude"));
            return new AMapLocation(0, latitude, longitude, property("amap.address"),
                    property("amap.city"), property("amap.district"), property("amap.street"));
        } catch (NumberFormatException e) {
            return new AMapLocation(12, 0, 0, "", "", "", "");
        }
    }

    private static String property(String name) {
        return System.getProperty(name, "");
    }
}
