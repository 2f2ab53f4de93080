/*
 * Binds a grid cell's four views into a Fragment1NgvAdapter.ViewHolder by id and type, and clears
 * them again on unbind.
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

public class Fragment1NgvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Fragment1NgvAdapter.ViewHolder target;

  @UiThread
  public Fragment1NgvAdapter$ViewHolder_ViewBinding(Fragment1NgvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the cell or points to another view type. The
    // title field takes the collection_title_tv view.
    target.vegetableIconIv = Utils.findRequiredViewAsType(source, R.id.vegetable_icon_iv, "field 'vegetableIconIv'", ImageView.class);
    target.vegetableTitleTv = Utils.findRequiredViewAsType(source, R.id.collection_title_tv, "field 'vegetableTitleTv'", TextView.class);
    target.vegetablePriceTv = Utils.findRequiredViewAsType(source, R.id.vegetable_price_tv, "field 'vegetablePriceTv'", TextView.class);
    target.vegetableStarIv = Utils.findRequiredViewAsType(source, R.id.vegetable_star_iv, "field 'vegetableStarIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1NgvAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vegetableIconIv = null;
    target.vegetableTitleTv = null;
    target.vegetablePriceTv = null;
    target.vegetableStarIv = null;
  }
}
