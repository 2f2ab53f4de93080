/*
 * Turns each string of the shared list into one row holding a single ImageView. The RecyclerView
 * asks getItemCount for the size, calls onCreateViewHolder for each new row and calls
 * onBindViewHolder whenever a position is shown.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.tool.PUB;

import java.util.List;

/**
 * A body made of pictures, one full-width picture a row: the article detail's content
 * (AriticalDetailActivity) and the goods' detail pictures (CommodityDetailFragment). It keeps the
 * caller's list by reference; the caller fills it and then calls notifyDataSetChanged.
 */
public class AriticalDetailAdapter extends RecyclerView.Adapter<AriticalDetailAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;

    public AriticalDetailAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the layout's own params are kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.aritical_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ease_default_image);
        // Each string goes through PUB.appendStringUrl before loading, and the placeholder shows
        // while Glide fetches. Loading into a reused holder's ImageView replaces the earlier
        // request on that view.
        Glide.with(mContext).load(PUB.appendStringUrl(mList.get(position))).apply(options).into(holder.ariticalDetailItemIv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called before the caller
        // has supplied a list.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.aritical_detail_item_iv)
        ImageView ariticalDetailItemIv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
