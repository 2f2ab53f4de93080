package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Stands in for SmartRefreshLayout's WaterDropHeader (com.scwang.smartrefresh 1.1.x), which no
 * registry serves. A plain drawn header: a drop that stretches as the content is pulled down, and
 * a ring while the refresh runs. Nothing in it animates by itself.
 */
public class WaterDropHeader extends View implements RefreshHeader {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF ring = new RectF();
    private float percent;
    private boolean refreshing;

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#BBBBBB"));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float r = 12 * density;
        float cy = r + 6 * density;
        if (refreshing) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * density);
            ring.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(ring, -90, 270, false, paint);
            return;
        }
        // The drop: a circle on top and a smaller one below it, joined, the lower one falling
        // further as the pull grows.
        float p = Math.max(0, Math.min(1, percent));
        float r2 = r * (1 - 0.6f * p);
        float cy2 = cy + (getHeight() - cy - r2 - 4 * density) * p;
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy2, r2, paint);
        path.reset();
        path.moveTo(cx - r, cy);
        path.lineTo(cx + r, cy);
        path.lineTo(cx + r2, cy2);
        path.lineTo(cx - r2, cy2);
        path.close();
        canvas.drawPath(path, paint);
    }
}
