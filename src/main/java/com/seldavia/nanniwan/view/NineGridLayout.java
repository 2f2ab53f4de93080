/*
 * setUrlList copies the URLs, builds one RatioImageView per shown URL and picks the column count,
 * then hands each view to the subclass for loading once the grid has a width. onMeasure and
 * onLayout size and place the cells from mColumns and mSpacing, while a lone image uses its own
 * layout params. If the width is still zero, loading waits for the next layout pass through
 * mPendingDisplay.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images in a grid: one image alone (sized by the subclass), four as 2 x 2,
 * anything else in rows of three. Subclasses load the pictures and handle clicks.
 */
public abstract class NineGridLayout extends ViewGroup {

    /**
     * URLs past the ninth stay in mUrlList but get no cell.
     */
    private static final int MAX_COUNT = 9;
    private static final float SPACING_DP = 3f;

    protected Context mContext;

    private final List<String> mUrlList = new ArrayList<>();
    private final int mSpacing;
    private int mColumns;
    private boolean mPendingDisplay;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 3dp between cells, rounded to whole pixels; for example, 6 px at density 2.
        mSpacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the first nine of the given URLs; null or empty hides the grid.
     */
    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        removeAllViews();
        int count = Math.min(mUrlList.size(), MAX_COUNT);
        if (count == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Columns: 1 for one image, 2 for two or four, and 3 for three or for five to nine.
        mColumns = count == 1 ? 1 : (count == 2 || count == 4 ? 2 : 3);
        for (int i = 0; i < count; i++) {
            final int position = i;
            final String url = mUrlList.get(i);
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The subclass gets the internal list itself, which the next setUrlList clears
                    // and refills.
                    onClickImage(position, url, mUrlList);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The single image needs the grid's width, which is known only after layout.
        if (getWidth() > 0) {
            displayAll();
        } else {
            mPendingDisplay = true;
            requestLayout();
        }
    }

    private void displayAll() {
        mPendingDisplay = false;
        int count = getChildCount();
        // Inner width, passed to displayOneImage so the subclass can size the single image.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < count; i++) {
            RatioImageView imageView = (RatioImageView) getChildAt(i);
            String url = mUrlList.get(i);
            if (count == 1) {
                // Whether or not the subclass could size it, the cell keeps the default size
                // until setOneImageLayoutParams is called.
                displayOneImage(imageView, url, width);
            } else {
                displayImage(imageView, url);
            }
        }
    }

    /**
     * Gives the lone image its own size in pixels.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        LayoutParams lp = imageView.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(width, height);
        }
        // The new size is read by onMeasure, which still caps the width at the grid's inner width.
        lp.width = width;
        lp.height = height;
        imageView.setLayoutParams(lp);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count == 1) {
            View child = getChildAt(0);
            LayoutParams lp = child.getLayoutParams();
            // Without a positive width, such as the WRAP_CONTENT given by addView, the lone image
            // is half the inner width and square.
            int w = lp.width > 0 ? Math.min(lp.width, inner) : inner / 2;
            int h = lp.height > 0 ? lp.height : w;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height += h;
        } else if (count > 1) {
            int cell = cellSize(inner);
            // Ceiling division: five images in three columns make two rows.
            int rows = (count + mColumns - 1) / mColumns;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Example: an inner width of 300 and spacing of 6 give cells of 96, so two rows make 2
            // * 96 + 6 = 198 plus padding.
            height += rows * cell + (rows - 1) * mSpacing;
        }
        // An empty grid measures zero tall.
        setMeasuredDimension(width, count == 0 ? 0 : resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        } else if (count > 1) {
            int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
            for (int i = 0; i < count; i++) {
                // Cells fill row by row, left to right; with two columns the fourth image sits at
                // row 1, column 1.
                int row = i / mColumns;
                int column = i % mColumns;
                int left = getPaddingLeft() + column * (cell + mSpacing);
                int top = getPaddingTop() + row * (cell + mSpacing);
                getChildAt(i).layout(left, top, left + cell, top + cell);
            }
        }
        // Posting runs displayAll after this pass, so a requestLayout from setOneImageLayoutParams
        // starts a new pass instead of landing inside this one; clearing the flag first keeps
        // later passes from posting again.
        if (mPendingDisplay && getWidth() > 0) {
            mPendingDisplay = false;
            post(new Runnable() {
                @Override
                public void run() {
                    displayAll();
                }
            });
        }
    }

    /**
     * Cells are a third of the width, so two or four images keep the same cell size as a row of
     * three.
     */
    private int cellSize(int innerWidth) {
        // Never negative: a width under two spacings gives 0.
        return Math.max(0, (innerWidth - 2 * mSpacing) / 3);
    }

    /**
     * Called only when exactly one image is shown, with the grid's inner width.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Called for each cell when two or more images are shown.
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int position, String url, List<String> urlList);
}
