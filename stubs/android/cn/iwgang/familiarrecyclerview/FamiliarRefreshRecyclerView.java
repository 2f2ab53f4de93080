package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for FamiliarRefreshRecyclerView (cn.iwgang.familiarrecyclerview), which no registry
 * serves. A SwipeRefreshLayout around a {@link FamiliarRecyclerView}: pulling down at the top
 * calls {@link OnPullRefreshListener#onPullRefresh()}; reaching the end of the list, by scrolling
 * or by dragging up there, shows a "loading" footer and calls
 * {@link OnLoadMoreListener#onLoadMore()} once, until {@link #loadMoreComplete()}.
 */
public class FamiliarRefreshRecyclerView extends SwipeRefreshLayout {

    /** Called when the user pulls the list down at its top. */
    public interface OnPullRefreshListener {
        void onPullRefresh();
    }

    /** Called when the user reaches the end of the list. */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final FamiliarRecyclerView recyclerView;
    private final View loadMoreFooter;
    private final int touchSlop;
    private OnPullRefreshListener onPullRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshNotified;
    private boolean loadingMore;
    private float downY;

    public FamiliarRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        recyclerView = new FamiliarRecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView footer = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setText("正在加载...");
        footer.setVisibility(GONE);
        loadMoreFooter = footer;
        recyclerView.addFooterView(loadMoreFooter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        onPullRefreshListener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyPullRefresh();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Ends the pull-down refresh spinner. */
    public void pullRefreshComplete() {
        refreshNotified = false;
        setRefreshing(false);
    }

    /**
     * Calls the listener once per refresh: when the pull is let go, rather than only when the
     * spinner's animation ends (SwipeRefreshLayout's own moment), which needs frames drawn.
     */
    private void notifyPullRefresh() {
        if (!refreshNotified && onPullRefreshListener != null) {
            refreshNotified = true;
            onPullRefreshListener.onPullRefresh();
        }
    }

    /** Ends a load-more and hides its footer. */
    public void loadMoreComplete() {
        loadingMore = false;
        loadMoreFooter.setVisibility(GONE);
    }

    private void startLoadMore() {
        if (onLoadMoreListener == null || loadingMore || isRefreshing() || recyclerView.getAdapter() == null) {
            return;
        }
        loadingMore = true;
        loadMoreFooter.setVisibility(VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            if (!isRefreshing()) {
                refreshNotified = false;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP
                && downY - ev.getY() > touchSlop && !recyclerView.canScrollVertically(1)) {
            // A drag upwards at the end of the list, also when the list is too short to scroll.
            startLoadMore();
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing()) {
            notifyPullRefresh();
        }
        return handled;
    }
}
