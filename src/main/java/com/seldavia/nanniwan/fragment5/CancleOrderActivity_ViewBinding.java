/*
 * Binds CancleOrderActivity's list and header views to its fields by looking each one up in a
 * source view. Clicks on the back button are routed to the activity's no-argument onViewClicked.
 * unbind clears the fields and detaches that listener, and it may be called only once.
 */
package com.seldavia.nanniwan.fragment5;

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

public class CancleOrderActivity_ViewBinding implements Unbinder {
  private CancleOrderActivity target;

  private View viewHeaderBackView;

  @UiThread
  public CancleOrderActivity_ViewBinding(CancleOrderActivity target) {
    // The decor view is the lookup root, so the content view must be set first. onCreate does this
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleOrderActivity_ViewBinding(final CancleOrderActivity target, View source) {
    this.target = target;

    View view;
    target.canOrderFrcv = Utils.findRequiredViewAsType(source, R.id.can_order_frcv, "field 'canOrderFrcv'", FamiliarRecyclerView.class);
    // The back view is found once, then used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleOrderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canOrderFrcv = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;

    // Detaching the listener stops the back view from keeping a reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
