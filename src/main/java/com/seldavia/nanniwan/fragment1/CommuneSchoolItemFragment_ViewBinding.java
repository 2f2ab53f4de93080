/*
 * Binds the fragment's recycler view and refresh layout from the inflated view, and throws if
 * either one is missing. unbind clears both fields and throws if it is called twice. It is reached
 * through the Unbinder that the fragment keeps and calls in onDestroyView.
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

public class CommuneSchoolItemFragment_ViewBinding implements Unbinder {
  private CommuneSchoolItemFragment target;

  @UiThread
  public CommuneSchoolItemFragment_ViewBinding(CommuneSchoolItemFragment target, View source) {
    this.target = target;

    target.communeSchoolItemFrc = Utils.findRequiredViewAsType(source, R.id.commune_school_item_frc, "field 'communeSchoolItemFrc'", FamiliarRecyclerView.class);
    target.communeSchoolItemSrf = Utils.findRequiredViewAsType(source, R.id.commune_school_item_srf, "field 'communeSchoolItemSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuneSchoolItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communeSchoolItemFrc = null;
    target.communeSchoolItemSrf = null;
  }
}
