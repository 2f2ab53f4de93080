/*
 * Looks up the recycler and the refresh layout by id under the given view and assigns them to
 * MeStarFragment's fields; unbind nulls both fields and may run only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeStarFragment_ViewBinding implements Unbinder {
  private MeStarFragment target;

  @UiThread
  public MeStarFragment_ViewBinding(MeStarFragment target, View source) {
    this.target = target;

    target.meStarFrc = Utils.findRequiredViewAsType(source, R.id.me_star_frc, "field 'meStarFrc'", FamiliarRecyclerView.class);
    target.meStarSrf = Utils.findRequiredViewAsType(source, R.id.me_star_srf, "field 'meStarSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeStarFragment target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meStarFrc = null;
    target.meStarSrf = null;
  }
}
