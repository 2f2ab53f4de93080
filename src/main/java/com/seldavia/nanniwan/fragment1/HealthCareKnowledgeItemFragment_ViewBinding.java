/*
 * ButterKnife binder for the article list fragment. The constructor finds the recycler view and
 * the refresh layout in the inflated view and sets them on the fragment, and ButterKnife.bind
 * returns this object as the fragment's Unbinder.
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

public class HealthCareKnowledgeItemFragment_ViewBinding implements Unbinder {
  private HealthCareKnowledgeItemFragment target;

  @UiThread
  public HealthCareKnowledgeItemFragment_ViewBinding(HealthCareKnowledgeItemFragment target, View source) {
    this.target = target;

    target.healthCareItemFragmentFrc = Utils.findRequiredViewAsType(source, R.id.health_care_item_fragment_frc, "field 'healthCareItemFragmentFrc'", FamiliarRecyclerView.class);
    target.healthCareItemSrf = Utils.findRequiredViewAsType(source, R.id.health_care_item_srf, "field 'healthCareItemSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCareKnowledgeItemFragment target = this.target;
    // unbind() may run only once. The fragment calls it from onDestroyView, and its two view
    // fields stay null until onCreateView binds again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthCareItemFragmentFrc = null;
    target.healthCareItemSrf = null;

    this.target = null;
  }
}
