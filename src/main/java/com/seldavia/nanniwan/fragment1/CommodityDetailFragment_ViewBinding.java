/*
 * Binds the rcv RecyclerView of CommodityDetailFragment from its layout and clears it on unbind.
 * unbind drops the target first, so calling it twice throws IllegalStateException.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
    private CommodityDetailFragment target;

    @UiThread
    public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
        this.target = target;
        // The lookup throws if the layout has no view with this ID or the view is not a
        // RecyclerView.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcv = null;
        }
    }
}
