/*
 * Fills the four views of one HealthCareAdapter row (image, title, price and star) from the row's
 * root view, and nulls them on unbind. Each bound holder has its own instance, and unbind may run
 * only once.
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

public class HealthCareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCareAdapter.ViewHolder target;

  /**
   * source is the row root inflated by the adapter. Each id must be present under it with the
   * stated type, or binding throws with the quoted field name.
   */
  @UiThread
  public HealthCareAdapter$ViewHolder_ViewBinding(HealthCareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.healthCareIv = Utils.findRequiredViewAsType(source, R.id.health_care_iv, "field 'healthCareIv'", ImageView.class);
    target.healthCareTitle = Utils.findRequiredViewAsType(source, R.id.health_care_title, "field 'healthCareTitle'", TextView.class);
    target.healthCarePrice = Utils.findRequiredViewAsType(source, R.id.health_care_price, "field 'healthCarePrice'", TextView.class);
    target.healthCareStar = Utils.findRequiredViewAsType(source, R.id.health_care_star, "field 'healthCareStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCareAdapter.ViewHolder target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthCareIv = null;
    target.healthCareTitle = null;
    target.healthCarePrice = null;
    target.healthCareStar = null;
  }
}
