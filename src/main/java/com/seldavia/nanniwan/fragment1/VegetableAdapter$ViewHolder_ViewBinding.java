/*
 * Connects the icon, title, price and star views of a VegetableAdapter row holder to its fields,
 * then clears them in unbind. Each lookup inside source fails if the id is missing or the view has
 * the wrong type.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class VegetableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VegetableAdapter.ViewHolder target;

  @UiThread
  public VegetableAdapter$ViewHolder_ViewBinding(VegetableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.vegetableIconIv = Utils.findRequiredViewAsType(source, R.id.vegetable_icon_iv, "field 'vegetableIconIv'", ImageView.class);
    // The title field is looked up by R.id.collection_title_tv, the same id its BindView
    // annotation names.
    target.vegetableTitleTv = Utils.findRequiredViewAsType(source, R.id.collection_title_tv, "field 'vegetableTitleTv'", TextView.class);
    target.vegetablePriceTv = Utils.findRequiredViewAsType(source, R.id.vegetable_price_tv, "field 'vegetablePriceTv'", TextView.class);
    target.vegetableStarIv = Utils.findRequiredViewAsType(source, R.id.vegetable_star_iv, "field 'vegetableStarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VegetableAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vegetableIconIv = null;
    target.vegetableTitleTv = null;
    target.vegetablePriceTv = null;
    // The holder's four view fields are null after this until it is bound again.
    target.vegetableStarIv = null;
  }
}
