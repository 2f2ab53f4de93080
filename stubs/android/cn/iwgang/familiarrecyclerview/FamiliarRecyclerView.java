package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for FamiliarRecyclerView (cn.iwgang.familiarrecyclerview), which no registry serves.
 * <p>
 * A RecyclerView that sets its own LinearLayoutManager (vertical, or horizontal when the layout
 * gives android:orientation="horizontal"), shows header views before and footer views after the
 * adapter's items (added before or after {@link #setAdapter}), shows an empty view in place of
 * the list while the adapter has no items, and reports taps on items by their position in the
 * adapter, headers not counted.
 */
public class FamiliarRecyclerView extends RecyclerView {

    /** Called when an item of the app's adapter is tapped. */
    public interface OnItemClickListener {
        void onItemClick(FamiliarRecyclerView familiarRecyclerView, View view, int position);
    }

    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private final int orientation;
    private WrapAdapter wrapAdapter;
    private OnItemClickListener onItemClickListener;
    private View emptyView;

    public FamiliarRecyclerView(Context context) {
        this(context, null);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamiliarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation});
        orientation = a.getInt(0, LinearLayoutManager.VERTICAL) == LinearLayoutManager.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL;
        a.recycle();
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        updateEmptyView();
    }

    public void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public void addFooterView(View view) {
        if (view == null || footerViews.contains(view)) {
            return;
        }
        footerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyItemInserted(wrapAdapter.getItemCount() - 1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * A view (elsewhere in the layout) shown instead of this list while the adapter has no items.
     */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * Layout params for a header or footer: as wide as the list (or as tall, when horizontal),
     * keeping the size the view was given the other way.
     */
    private LayoutParams fixedParams(View view) {
        ViewGroup.LayoutParams old = view.getLayoutParams();
        if (orientation == LinearLayoutManager.VERTICAL) {
            return new LayoutParams(LayoutParams.MATCH_PARENT, old != null ? old.height : LayoutParams.WRAP_CONTENT);
        }
        return new LayoutParams(old != null ? old.width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    /** Puts the headers and footers around the app's adapter, which it watches for changes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                updateEmptyView();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                updateEmptyView();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                updateEmptyView();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + footerViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerViews.size();
            if (position < headers) {
                return HEADER_TYPE_BASE + position;
            }
            int items = inner.getItemCount();
            if (position < headers + items) {
                return inner.getItemViewType(position - headers);
            }
            return FOOTER_TYPE_BASE + position - headers - items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headerViews.size()) {
                fixed = headerViews.get(viewType - HEADER_TYPE_BASE);
            } else if (viewType >= FOOTER_TYPE_BASE && viewType < FOOTER_TYPE_BASE + footerViews.size()) {
                fixed = footerViews.get(viewType - FOOTER_TYPE_BASE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            ViewParent oldParent = fixed.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(fixed);
            }
            fixed.setLayoutParams(fixedParams(fixed));
            return new ViewHolder(fixed) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            int headers = headerViews.size();
            if (position < headers || position >= headers + inner.getItemCount()) {
                return;
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int dataPosition = holder.getAdapterPosition() - headerViews.size();
                    if (onItemClickListener != null && dataPosition >= 0 && dataPosition < inner.getItemCount()) {
                        onItemClickListener.onItemClick(FamiliarRecyclerView.this, v, dataPosition);
                    }
                }
            });
            inner.onBindViewHolder(holder, position - headers);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            int type = holder.getItemViewType();
            if (type >= HEADER_TYPE_BASE + headerViews.size() && type < FOOTER_TYPE_BASE
                    || type >= FOOTER_TYPE_BASE + footerViews.size()) {
                inner.onViewRecycled(holder);
            }
        }
    }
}
