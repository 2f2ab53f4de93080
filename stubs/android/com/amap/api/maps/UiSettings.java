/* Stub: stands in for UiSettings of the AMap maps SDK (com.amap.api.maps): gesture settings, kept. */
package com.amap.api.maps;

public final class UiSettings {
    private boolean gestureScaleByMapCenter;
    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public boolean isGestureScaleByMapCenter() {
        return gestureScaleByMapCenter;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
