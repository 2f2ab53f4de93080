/*
 * Assigns TravelPackageFragment's list and refresh layout from the fragment's inflated view when
 * ButterKnife.bind(this, view) runs. unbind nulls both fields. A missing id or a wrong view type
 * throws during the lookup, and a second unbind throws IllegalStateException.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TravelPackageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private TravelPackageFragment target;

  @UiThread
  public TravelPackageFragment_ViewBinding(TravelPackageFragment target, View source) {
    this.target = target;

    target.travelPackageFrc = Utils.findRequiredViewAsType(source, R.id.travel_package_frc, "field 'travelPackageFrc'", FamiliarRecyclerView.class);
    target.travelPackageSrf = Utils.findRequiredViewAsType(source, R.id.travel_package_srf, "field 'travelPackageSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelPackageFrc = null;
    target.travelPackageSrf = null;
  }
}
