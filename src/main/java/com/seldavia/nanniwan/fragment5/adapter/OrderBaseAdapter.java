/*
 * Base for order list adapters: it holds a listener the subclass notifies after loads, plus
 * abstract hooks to fetch a page of orders and to cancel the running fetch.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class OrderBaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public OnLoadedListener loadedListener;

    public void setOnLoadedListener(OnLoadedListener loadedListener) {
        this.loadedListener = loadedListener;
    }

    public abstract void getOrderList(int type);

    public abstract void cancle();

    public interface OnLoadedListener {
        void onRefresh();
        void onLoad();
    }
}
