/*
 * Binds the list view field of FoodStampsRightFragment by id, and unbind nulls it again. unbind
 * may run only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.seldavia.nanniwan.R;

public class FoodStampsRightFragment_ViewBinding implements Unbinder {
  private FoodStampsRightFragment target;

  @UiThread
  public FoodStampsRightFragment_ViewBinding(FoodStampsRightFragment target, View source) {
    this.target = target;

    target.vegetableMRecyclerView = Utils.findRequiredViewAsType(source, R.id.vegetable_mRecyclerView, "field 'vegetableMRecyclerView'", FamiliarRefreshRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodStampsRightFragment target = this.target;
    // Calling unbind twice throws, so the field is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vegetableMRecyclerView = null;
  }
}
