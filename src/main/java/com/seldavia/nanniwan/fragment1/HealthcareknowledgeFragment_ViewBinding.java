/*
 * ButterKnife binder for the category screen. The constructor finds the tab layout and the
 * ViewPager in the inflated view and sets them on the fragment. It throws an exception that names
 * the field if either id is missing or the view is of another type.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.MyTabLayout;

public class HealthcareknowledgeFragment_ViewBinding implements Unbinder {
  private HealthcareknowledgeFragment target;

  @UiThread
  public HealthcareknowledgeFragment_ViewBinding(HealthcareknowledgeFragment target, View source) {
    this.target = target;

    target.healthCareKnowledgeTbl = Utils.findRequiredViewAsType(source, R.id.health_care_knowledge_tbl, "field 'healthCareKnowledgeTbl'", MyTabLayout.class);
    target.healthCareKnowledgeVp = Utils.findRequiredViewAsType(source, R.id.health_care_knowledge_vp, "field 'healthCareKnowledgeVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthcareknowledgeFragment target = this.target;
    // A second unbind() call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthCareKnowledgeTbl = null;
    target.healthCareKnowledgeVp = null;

    this.target = null;
  }
}
