/*
 * Connects MycooperativeFragment's bound fields to views found by id under the source view. It
 * also routes clicks on the header back and right views to onViewClicked through debouncing
 * listeners. Each lookup throws, naming the field, when a view is missing or of the wrong type.
 * unbind nulls the fields and removes the two click listeners. A second unbind throws.
 */
package com.seldavia.nanniwan.fragment2;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MycooperativeFragment_ViewBinding implements Unbinder {
  private MycooperativeFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View headerBackView;

  private View headerRightView;

  @UiThread
  public MycooperativeFragment_ViewBinding(final MycooperativeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    headerBackView = view;
    // The debouncing listener ignores a rapid second click before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_header_right, "field 'viewHeaderRight' and method 'onViewClicked'");
    target.viewHeaderRight = Utils.castView(view, R.id.view_header_right, "field 'viewHeaderRight'", TextView.class);
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.cooperativeFrc = Utils.findRequiredViewAsType(source, R.id.cooperative_frc, "field 'cooperativeFrc'", FamiliarRecyclerView.class);
    target.cooperativeFragmentSrf = Utils.findRequiredViewAsType(source, R.id.cooperative_fragment_srf, "field 'cooperativeFragmentSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MycooperativeFragment target = this.target;
    // target is nulled just below, so a repeated unbind fails here instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.cooperativeFrc = null;
    target.cooperativeFragmentSrf = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
