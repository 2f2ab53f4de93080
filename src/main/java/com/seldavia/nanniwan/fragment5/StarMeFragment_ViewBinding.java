/*
 * Fills StarMeFragment's two view fields from an inflated layout and sets them back to null on
 * unbind, which may be called only once per binding.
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

public class StarMeFragment_ViewBinding implements Unbinder {
  private StarMeFragment target;

  @UiThread
  public StarMeFragment_ViewBinding(StarMeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the message names the field.
    target.starMeFrc = Utils.findRequiredViewAsType(source, R.id.star_me_frc, "field 'starMeFrc'", FamiliarRecyclerView.class);
    target.starMeSrf = Utils.findRequiredViewAsType(source, R.id.star_me_srf, "field 'starMeSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarMeFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starMeFrc = null;
    target.starMeSrf = null;
  }
}
