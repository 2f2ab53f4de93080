/*
 * Puts the five views of a collection row into a CollectionAdapter.ViewHolder, including its
 * image, text, price, star and checkbox views. The constructor looks each view up by id inside the
 * row, and unbind sets the fields back to null exactly once. vegetableTitleTv is filled from the
 * view whose id is collection_title_tv.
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
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class CollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionAdapter.ViewHolder target;

  @UiThread
  public CollectionAdapter$ViewHolder_ViewBinding(CollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row layout or its view has another
    // type.
    target.vegetableIconIv = Utils.findRequiredViewAsType(source, R.id.vegetable_icon_iv, "field 'vegetableIconIv'", ImageView.class);
    target.vegetableTitleTv = Utils.findRequiredViewAsType(source, R.id.collection_title_tv, "field 'vegetableTitleTv'", TextView.class);
    target.vegetablePriceTv = Utils.findRequiredViewAsType(source, R.id.vegetable_price_tv, "field 'vegetablePriceTv'", TextView.class);
    target.vegetableStarIv = Utils.findRequiredViewAsType(source, R.id.vegetable_star_iv, "field 'vegetableStarIv'", ImageView.class);
    target.collectionCb = Utils.findRequiredViewAsType(source, R.id.collection_cb, "field 'collectionCb'", SmoothCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a repeated call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vegetableIconIv = null;
    target.vegetableTitleTv = null;
    target.vegetablePriceTv = null;
    target.vegetableStarIv = null;
    target.collectionCb = null;
  }
}
