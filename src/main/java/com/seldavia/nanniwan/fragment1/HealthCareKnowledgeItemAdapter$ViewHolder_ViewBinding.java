/*
 * ButterKnife binder for the adapter's ViewHolder. The constructor finds the three row views in
 * the inflated item view and stores them on the holder. unbind() nulls those fields and drops the
 * holder reference.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class HealthCareKnowledgeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCareKnowledgeItemAdapter.ViewHolder target;

  @UiThread
  public HealthCareKnowledgeItemAdapter$ViewHolder_ViewBinding(HealthCareKnowledgeItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception if the id is absent from source or the view is
    // not of the given class, and the quoted field text goes into that message. A layout change
    // therefore shows up here, at bind time.
    target.healthCareItemIv = Utils.findRequiredViewAsType(source, R.id.health_care_item_iv, "field 'healthCareItemIv'", ImageView.class);
    target.healthCareItemTitle = Utils.findRequiredViewAsType(source, R.id.health_care_item_title, "field 'healthCareItemTitle'", TextView.class);
    target.healthCareItemContent = Utils.findRequiredViewAsType(source, R.id.health_care_item_content, "field 'healthCareItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCareKnowledgeItemAdapter.ViewHolder target = this.target;
    // A second unbind() call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthCareItemIv = null;
    target.healthCareItemTitle = null;
    target.healthCareItemContent = null;

    this.target = null;
  }
}
