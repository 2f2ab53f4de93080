/*
 * Builds one TextView tab per adapter page inside an inner LinearLayout and keeps it in step with
 * a ViewPager. setupWithViewPager detaches any earlier pager listener and adapter observer,
 * attaches new ones and fills the tabs. Page scrolls slide the underline continuously, and page
 * selections recolor the tabs and scroll the strip so the chosen tab is centred. The strip stores
 * the position and offset and reads them in onDraw, so the underline is painted by the strip, not
 * by this view.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavia.nanniwan.R;

/**
 * A scrollable strip of text tabs for a ViewPager, with an underline under the selected tab.
 * The tabs live in the LinearLayout field mTabStrip (callers reach it by reflection to space
 * the tabs). setupWithViewPager(pager, true) rebuilds the tabs whenever the adapter's data
 * changes.
 */
public class MyTabLayout extends HorizontalScrollView {

    private final SlidingTabStrip mTabStrip;

    private int mTextColor;
    private int mSelectedTextColor;
    private float mTextSize;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mAdapterObserver;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public MyTabLayout(Context context) {
        this(context, null);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport makes the strip at least as wide as this view when there are only a few
        // tabs.
        setFillViewport(true);

        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        mTextColor = a.getColor(R.styleable.MyTabLayout_mtl_textColor, Color.parseColor("#666666"));
        mSelectedTextColor = a.getColor(R.styleable.MyTabLayout_mtl_selectedTextColor, Color.parseColor("#1E9EF5"));
        int indicatorColor = a.getColor(R.styleable.MyTabLayout_mtl_indicatorColor, mSelectedTextColor);
        // Defaults: the underline is 2dp rounded to whole pixels, text is 14sp, and the underline
        // takes the selected text color unless set.
        int indicatorHeight = a.getDimensionPixelSize(R.styleable.MyTabLayout_mtl_indicatorHeight, (int) (2 * density + 0.5f));
        mTextSize = a.getDimension(R.styleable.MyTabLayout_mtl_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        a.recycle();

        mTabStrip = new SlidingTabStrip(context, indicatorColor, indicatorHeight);
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes the titles from the pager's adapter and follows its page. With autoRefresh the tabs
     * are rebuilt on every notifyDataSetChanged of the adapter.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        // Removing the old listener and observer first means repeated setup calls never leave a
        // pager or adapter driving this view twice.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        if (mPagerAdapter != null && mAdapterObserver != null) {
            mPagerAdapter.unregisterDataSetObserver(mAdapterObserver);
            mAdapterObserver = null;
        }
        mViewPager = viewPager;
        // The adapter is read once here; an adapter set on the pager later is not picked up until
        // setup runs again.
        mPagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager == null) {
            // A null pager leaves no adapter, so populateTabs just clears the tabs.
            populateTabs();
            return;
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every frame of a swipe, so the underline slides between tabs rather
                // than jumping.
                mTabStrip.setIndicatorPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        if (autoRefresh && mPagerAdapter != null) {
            mAdapterObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateTabs();
                }

                @Override
                public void onInvalidated() {
                    populateTabs();
                }
            };
            mPagerAdapter.registerDataSetObserver(mAdapterObserver);
        }
        populateTabs();
    }

    private void populateTabs() {
        // Rebuilt from scratch each time, so added, removed or renamed pages all show up.
        mTabStrip.removeAllViews();
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = mPagerAdapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            // mTextSize is already in pixels from getDimension, so the unit here must be PX to
            // avoid scaling it a second time.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            int pad = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
            tab.setPadding(pad, 0, pad, 0);
            // Each listener keeps its own copy of the index; a click moves the pager, whose
            // onPageSelected then updates the tabs.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page, or the first tab when there is no pager.
        selectTab(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            View child = mTabStrip.getChildAt(i);
            // Only the tab at position is selected and colored; an out-of-range position leaves
            // every tab unselected.
            child.setSelected(i == position);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? mSelectedTextColor : mTextColor);
            }
        }
        mTabStrip.setIndicatorPosition(position, 0f);
        final View selected = mTabStrip.getChildAt(position);
        if (selected != null) {
            // Posted so the tab's left and width are known even when the tabs were just added.
            // Example: a tab at left 400 and width 100 in a 360-wide view gives 450 - 180 = 270;
            // values below zero clamp to 0.
            post(new Runnable() {
                @Override
                public void run() {
                    int target = selected.getLeft() + selected.getWidth() / 2 - getWidth() / 2;
                    smoothScrollTo(Math.max(0, target), 0);
                }
            });
        }
    }

    /**
     * The row of tabs; it draws the underline below the selected tab, sliding with the pager.
     */
    private static class SlidingTabStrip extends LinearLayout {
        /**
         * Position and offset mirror the pager's onPageScrolled arguments.
         */
        private final Paint mIndicatorPaint = new Paint();
        private final int mIndicatorHeight;
        private int mPosition;
        private float mOffset;

        SlidingTabStrip(Context context, int indicatorColor, int indicatorHeight) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw by default; this turns it on so the underline gets
            // painted.
            setWillNotDraw(false);
            mIndicatorPaint.setColor(indicatorColor);
            mIndicatorHeight = indicatorHeight;
        }

        void setIndicatorPosition(int position, float offset) {
            mPosition = position;
            mOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(mPosition);
            // No tab at mPosition, as with an empty adapter, means no underline.
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(mPosition + 1);
            // Moves each edge toward the next tab by the offset. Example: tab 0 at 0..100, tab 1
            // at 100..260 and offset 0.5 give 50..180.
            if (mOffset > 0f && next != null) {
                left = left + (next.getLeft() - left) * mOffset;
                right = right + (next.getRight() - right) * mOffset;
            }
            // The bar sits along the strip's bottom edge and is mIndicatorHeight pixels tall.
            canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
        }
    }
}
