/*
 * Looks up ExamineActivity's four header views in the layout and assigns them to its fields. Each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 * No click listeners are set here.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class ExamineActivity_ViewBinding implements Unbinder {
  private ExamineActivity target;

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamineActivity_ViewBinding(ExamineActivity target, View source) {
    this.target = target;

    target.viewHeaderBack = Utils.findRequiredViewAsType(source, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
  }
}
