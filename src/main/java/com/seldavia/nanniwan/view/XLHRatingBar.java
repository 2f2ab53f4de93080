/*
 * Builds a horizontal row of StarViews from XML attributes and keeps a selected count that decides
 * which stars are filled. Each star's click listener holds its 1-based position. When editing is
 * allowed, a tap sets the count to that position and then calls the listener. setCountSelected
 * clamps the count, and refresh pushes it to the children as their selected state, which makes
 * each StarView repaint.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.seldavia.nanniwan.R;

/**
 * A row of stars. Tapping star k selects the first k stars and reports k.
 */
public class XLHRatingBar extends LinearLayout {

    private int mStarCount;
    private int mCountSelected;
    private boolean mCanEdit;
    private OnRatingChangeListener mListener;

    public XLHRatingBar(Context context) {
        this(context, null);
    }

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XLHRatingBar);
        // Defaults are 5 stars, none selected, and editable. refresh only compares indices with
        // the count, so any count of starCount or more fills every star.
        mStarCount = a.getInt(R.styleable.XLHRatingBar_starCount, 5);
        mCountSelected = a.getInt(R.styleable.XLHRatingBar_countSelected, 0);
        mCanEdit = a.getBoolean(R.styleable.XLHRatingBar_canEdit, true);
        // Star size defaults to 20 dp and the gap to 5 dp, each rounded to whole pixels.
        int size = a.getDimensionPixelSize(R.styleable.XLHRatingBar_widthAndHeight, (int) (20 * density + 0.5f));
        int divider = a.getDimensionPixelSize(R.styleable.XLHRatingBar_dividerWidth, (int) (5 * density + 0.5f));
        a.recycle();

        for (int i = 0; i < mStarCount; i++) {
            StarView star = new StarView(context);
            LayoutParams lp = new LayoutParams(size, size);
            // Only stars after the first get a left margin, so the row is n*size + (n-1)*divider
            // wide.
            if (i > 0) {
                lp.leftMargin = divider;
            }
            // A final copy of i + 1 for the anonymous listener to capture: tapping the third star
            // reports 3.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A star stays clickable, so when editing is off the tap is still consumed,
                    // just with no effect.
                    if (!mCanEdit) {
                        return;
                    }
                    // The count is updated before the listener runs, so a listener that calls
                    // getCountSelected sees the new value.
                    setCountSelected(count);
                    if (mListener != null) {
                        mListener.onChange(count);
                    }
                }
            });
            addView(star, lp);
        }
        // This runs after every star is added, so the count read from XML shows at once.
        refresh();
    }

    /**
     * Selects the first count stars without calling the listener.
     */
    public void setCountSelected(int count) {
        // Clamped to the range 0 to starCount: 7 with 5 stars becomes 5, and -1 becomes 0.
        mCountSelected = Math.max(0, Math.min(count, mStarCount));
        refresh();
    }

    public int getCountSelected() {
        return mCountSelected;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is filled when its index is below the count: a count of 3 fills children 0,
            // 1 and 2.
            getChildAt(i).setSelected(i < mCountSelected);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnRatingChangeListener {
        void onChange(int countSelected);
    }

    /**
     * A five-pointed star: filled yellow when selected, grey otherwise.
     */
    private static class StarView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        StarView(Context context) {
            super(context);
            // Being clickable lets each star receive taps for the listener set by the bar.
            setClickable(true);
        }

        @Override
        public void setSelected(boolean selected) {
            // The fill colour in onDraw depends on isSelected, so a change of state must trigger a
            // redraw.
            super.setSelected(selected);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(getWidth(), getHeight()) / 2f;
            // The inner radius is 0.4 of the outer one, which sets how deep the notches between
            // points are.
            float inner = outer * 0.4f;
            mPath.reset();
            // Ten vertices, 36° apart, alternate between the outer radius (tips) and the inner
            // radius (notches).
            for (int i = 0; i < 10; i++) {
                // Starting at -π/2 puts the first tip straight up, because canvas y grows
                // downward.
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            mPath.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(isSelected() ? Color.parseColor("#FFB300") : Color.parseColor("#DDDDDD"));
            canvas.drawPath(mPath, mPaint);
        }
    }
}
