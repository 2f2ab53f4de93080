/*
 * Wires a FoodStampsRightAdapter row holder to its three TextViews by id and releases them again.
 * The constructor fills the holder's fields from the source view, and unbind clears them and may
 * run only once.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class FoodStampsRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodStampsRightAdapter.ViewHolder target;

  @UiThread
  public FoodStampsRightAdapter$ViewHolder_ViewBinding(FoodStampsRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here with the field named in the
    // message.
    target.acountOperation = Utils.findRequiredViewAsType(source, R.id.acount_operation, "field 'acountOperation'", TextView.class);
    target.acountTime = Utils.findRequiredViewAsType(source, R.id.acount_time, "field 'acountTime'", TextView.class);
    target.acountNum = Utils.findRequiredViewAsType(source, R.id.acount_num, "field 'acountNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodStampsRightAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acountOperation = null;
    target.acountTime = null;
    target.acountNum = null;
  }
}
