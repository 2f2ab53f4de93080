/*
 * Fills the view with a centre crop and, while pressed, lays a translucent black tint over the
 * image through a colour filter. The filter is removed when the press ends.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A grid cell image of NineGridLayout; it darkens while pressed.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Alpha 80 of 255 darkens by about a third. SRC_ATOP paints the tint only over the
            // image's own opaque pixels.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
