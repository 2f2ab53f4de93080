/*
 * Lays out one content view with a header placed just above its bounds and a footer just below,
 * and moves all three together by one shared vertical translation, offset. dispatchTouchEvent
 * turns drags at the content's ends into that translation, while release, autoRefresh and the two
 * finish calls move the state field between IDLE, the two pulling states, REFRESHING and LOADING.
 * The header is told each pull as a fraction of its own height.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stands in for SmartRefreshLayout (com.scwang.smartrefresh 1.1.x), which no registry serves.
 * <p>
 * It wraps one content view (the child given in XML, e.g. a list or a ScrollView; a child that
 * is a RefreshHeader, if any, is taken as the header instead of the default WaterDropHeader).
 * Dragging down while the content is at its top pulls the content down under the header; letting
 * go past the header's height starts a refresh and calls {@link OnRefreshListener#onRefresh}. Dragging up
 * while the content is at its end pulls it up over a "loading" footer; letting go past the
 * footer's height calls {@link OnLoadMoreListener#onLoadMore}, unless load-more is turned off.
 * The content stays pulled until {@link #finishRefresh()} / {@link #finishLoadMore()}, which do
 * nothing when nothing is in progress.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final View footerView;
    private RefreshHeader header;
    private View headerView;

    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = IDLE;
    private boolean dragging;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setText("正在加载...");
        footerView = footer;
        addView(footerView);
        setRefreshHeader(new WaterDropHeader(context));
    }

    /**
     * Replaces the header shown above the content while it is pulled down.
     */
    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (headerView != null) {
            removeView(headerView);
        }
        header = refreshHeader;
        headerView = refreshHeader.getView();
        if (headerView.getParent() != this) {
            addView(headerView);
        }
        return this;
    }

    /** A header given in the layout (a child that is a RefreshHeader) replaces the default one. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child instanceof RefreshHeader) {
                setRefreshHeader((RefreshHeader) child);
                return;
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            header.onRefreshing(false);
            // The content snaps back at once with no animation, whereas SmartRefreshLayout
            // animates it back to rest.
            reset();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            reset();
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE) {
            return false;
        }
        // Refreshing starts at once, without the animated pull, so onRefresh runs before
        // autoRefresh returns; SmartRefreshLayout animates the pull first and calls the listener
        // only afterwards.
        startRefresh();
        return true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private void startRefresh() {
        state = REFRESHING;
        setOffset(headerHeight);
        header.onRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        setOffset(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        state = IDLE;
        setOffset(0);
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerView.setTranslationY(value);
        footerView.setTranslationY(value);
        header.onPulling(value > 0 ? value / headerHeight : 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && state == IDLE) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) {
                        state = PULLING_DOWN;
                        downY += touchSlop;
                        startDrag(ev);
                    } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                        state = PULLING_UP;
                        downY -= touchSlop;
                        startDrag(ev);
                    }
                }
                if (dragging) {
                    float moved = (ev.getY() - downY) * DRAG_RATE;
                    if (state == PULLING_DOWN) {
                        setOffset(Math.max(0, Math.min(moved, headerHeight * 2)));
                    } else {
                        setOffset(Math.min(0, Math.max(moved, -footerHeight * 2)));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Takes the gesture over from the content, which gets a cancel. */
    private void startDrag(MotionEvent ev) {
        dragging = true;
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void release() {
        if (state == PULLING_DOWN && offset >= headerHeight) {
            startRefresh();
        } else if (state == PULLING_UP && -offset >= footerHeight) {
            startLoadMore();
        } else {
            reset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        int inner = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        headerView.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerView.measure(MeasureSpec.makeMeasureSpec(inner, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        // Header and footer sit just outside the layout's bounds, so they show only while the
        // content is moved.
        headerView.layout(left, top - headerHeight, right, top);
        footerView.layout(left, bottom, right, bottom + footerHeight);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
