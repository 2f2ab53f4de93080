/*
 * Fills TravelStrategyFragment's TabLayout and ViewPager fields from the fragment's view when
 * ButterKnife.bind(this, view) runs. Each lookup throws if the id is absent or the view has
 * another type. unbind nulls both fields, and throws IllegalStateException if called again.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class TravelStrategyFragment_ViewBinding implements Unbinder {
  private TravelStrategyFragment target;

  @UiThread
  public TravelStrategyFragment_ViewBinding(TravelStrategyFragment target, View source) {
    this.target = target;

    target.travelStrategyTl = Utils.findRequiredViewAsType(source, R.id.travel_strategy_tl, "field 'travelStrategyTl'", TabLayout.class);
    target.travelStrategyVp = Utils.findRequiredViewAsType(source, R.id.travel_strategy_vp, "field 'travelStrategyVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelStrategyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelStrategyTl = null;
    target.travelStrategyVp = null;
  }
}
