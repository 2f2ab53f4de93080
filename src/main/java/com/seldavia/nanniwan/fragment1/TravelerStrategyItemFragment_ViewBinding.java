/*
 * Connects the recycler view and the refresh layout of a TravelerStrategyItemFragment to its
 * fields, and clears them in unbind. The constructor looks up each id inside source and fails if a
 * view is missing or has the wrong type. The fragment calls unbind from onDestroyView.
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

public class TravelerStrategyItemFragment_ViewBinding implements Unbinder {
  private TravelerStrategyItemFragment target;

  @UiThread
  public TravelerStrategyItemFragment_ViewBinding(TravelerStrategyItemFragment target,
      View source) {
    this.target = target;

    target.travelTravelerItemFrc = Utils.findRequiredViewAsType(source, R.id.travel_traveler_item_frc, "field 'travelTravelerItemFrc'", FamiliarRecyclerView.class);
    target.travelStrategyItemSrf = Utils.findRequiredViewAsType(source, R.id.travel_strategy_item_srf, "field 'travelStrategyItemSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelerStrategyItemFragment target = this.target;
    // Throws on a second unbind, so onDestroyView may release this binding only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelTravelerItemFrc = null;
    // After this, code in the fragment that uses either field before the next bind would hit a
    // null view.
    target.travelStrategyItemSrf = null;
  }
}
