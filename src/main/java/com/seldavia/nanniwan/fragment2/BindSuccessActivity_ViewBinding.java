/*
 * Binds five header and message views of BindSuccessActivity by id. The one-argument constructor
 * uses the window's decor view as the root, and the other accepts any root view. Since no
 * listeners are attached, unbind only nulls the fields. A second unbind throws because the target
 * has already been cleared.
 */
package com.seldavia.nanniwan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    // Searches the whole window, so it must be called after setContentView has put the layout in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a different view type
    // fails at bind time.
    target.viewHeaderBack = Utils.findRequiredViewAsType(source, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.bindSecond = Utils.findRequiredViewAsType(source, R.id.bind_second, "field 'bindSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSuccessActivity target = this.target;
    // The target is nulled on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.bindSecond = null;
  }
}
