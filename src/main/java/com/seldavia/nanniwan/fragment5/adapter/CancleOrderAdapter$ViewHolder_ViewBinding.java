/*
 * Assigns the image, title, price and star views of a goods row to CancleOrderAdapter.ViewHolder
 * by id, and nulls them again on unbind, which throws if the binding was already cleared.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class CancleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancleOrderAdapter.ViewHolder target;

  @UiThread
  public CancleOrderAdapter$ViewHolder_ViewBinding(CancleOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vegetableIconIv = Utils.findRequiredViewAsType(source, R.id.vegetable_icon_iv, "field 'vegetableIconIv'", ImageView.class);
    // The title field is read from the collection_title_tv id; any layout used with this holder
    // must keep that id.
    target.vegetableTitleTv = Utils.findRequiredViewAsType(source, R.id.collection_title_tv, "field 'vegetableTitleTv'", TextView.class);
    target.vegetablePriceTv = Utils.findRequiredViewAsType(source, R.id.vegetable_price_tv, "field 'vegetablePriceTv'", TextView.class);
    target.vegetableStarIv = Utils.findRequiredViewAsType(source, R.id.vegetable_star_iv, "field 'vegetableStarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields is what makes a later unbind call throw.
    this.target = null;

    target.vegetableIconIv = null;
    target.vegetableTitleTv = null;
    target.vegetablePriceTv = null;
    target.vegetableStarIv = null;
  }
}
