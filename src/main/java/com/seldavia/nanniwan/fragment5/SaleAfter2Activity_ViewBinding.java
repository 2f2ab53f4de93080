/*
 * Wires SaleAfter2Activity's four header fields and routes clicks on the back icon and the revoke
 * view to onViewClicked. The revoke view has a click binding but no field, so this class alone
 * holds it, which lets unbind detach its listener. unbind nulls the fields and clears both
 * listeners, and it may run only once.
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

import com.seldavia.nanniwan.R;

public class SaleAfter2Activity_ViewBinding implements Unbinder {
  private SaleAfter2Activity target;

  private View viewHeaderBackView;

  /**
   * The only reference to the revoke view, which is needed to remove its listener in unbind.
   */
  private View revokeView;

  @UiThread
  public SaleAfter2Activity_ViewBinding(SaleAfter2Activity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleAfter2Activity_ViewBinding(final SaleAfter2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    // The failure message names only the method, because no field is bound to this id.
    view = Utils.findRequiredView(source, R.id.revoke, "method 'onViewClicked'");
    revokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAfter2Activity target = this.target;
    // Calling unbind a second time throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;

    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    // The listener on revoke is removed here, because the activity holds no reference to this
    // view.
    revokeView.setOnClickListener(null);
    revokeView = null;
  }
}
