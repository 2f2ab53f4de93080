/*
 * Stub: stands in for MapView of the AMap maps SDK (com.amap.api.maps), a renderer: a plain view
 * with no tiles. Its map is ready once the view exists; it draws the markers as dots around the
 * camera target (or the first marker), and the lifecycle calls change nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE4));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<MarkerOptions> markers = map.getMarkers();
        LatLng center = map.getCameraPosition().target;
        if (center == null && !markers.isEmpty()) {
            center = markers.get(0).getPosition();
        }
        if (center == null) {
            return;
        }
        // Web Mercator: the world is 256 * 2^zoom density-independent pixels wide.
        double scale = 256 * Math.pow(2, map.getCameraPosition().zoom) * getResources().getDisplayMetrics().density;
        float radius = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
        for (MarkerOptions marker : markers) {
            LatLng p = marker.getPosition();
            float x = (float) (getWidth() / 2.0 + (p.longitude - center.longitude) / 360 * scale);
            float y = (float) (getHeight() / 2.0 - (mercatorY(p.latitude) - mercatorY(center.latitude)) / (2 * Math.PI) * scale);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
