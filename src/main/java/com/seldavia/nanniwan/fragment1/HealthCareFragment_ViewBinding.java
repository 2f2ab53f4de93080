/*
 * Fills HealthCareFragment's list, back image, title and header layout from its inflated view, and
 * routes taps on the back image to onViewClicked. unbind nulls the four fields and removes that
 * click listener, and it may be called only once.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

public class HealthCareFragment_ViewBinding implements Unbinder {
  private HealthCareFragment target;

  /**
   * Kept so unbind can detach the listener after the fragment's field is cleared.
   */
  private View healthHeaderIvView;

  @UiThread
  public HealthCareFragment_ViewBinding(final HealthCareFragment target, View source) {
    this.target = target;

    target.healthCareRcv = Utils.findRequiredViewAsType(source, R.id.health_care_rcv, "field 'healthCareRcv'", FamiliarRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.health_header_iv, "field 'healthHeaderIv' and method 'onViewClicked'");
    target.healthHeaderIv = Utils.castView(view, R.id.health_header_iv, "field 'healthHeaderIv'", ImageView.class);
    healthHeaderIvView = view;
    // Debounced, so a tap that lands before the previous one has been handled is dropped. The
    // handler takes no argument because only this view triggers it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.healthHeaderTitle = Utils.findRequiredViewAsType(source, R.id.health_header_title, "field 'healthHeaderTitle'", TextView.class);
    target.healthCareRl = Utils.findRequiredViewAsType(source, R.id.health_care_rl, "field 'healthCareRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthCareRcv = null;
    target.healthHeaderIv = null;
    target.healthHeaderTitle = null;
    target.healthCareRl = null;

    // Removing the listener drops its reference to the fragment.
    healthHeaderIvView.setOnClickListener(null);
    healthHeaderIvView = null;
  }
}
