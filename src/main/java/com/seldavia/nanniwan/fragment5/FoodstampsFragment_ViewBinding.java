/*
 * Wires FoodstampsFragment's views by id under the root view passed in, which for a fragment is
 * the view it inflated. Unlike the activity binding, there is no decor-view constructor. Both
 * header buttons route through one onViewClicked, which receives the tapped view to tell them
 * apart. The constructor sets six fields and two listeners, unbind undoes them in that order, and
 * a second unbind throws.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds FoodstampsFragment's header, tabs and pager (the same views as FoodstampsActivity). Back and the customer-service button go to onViewClicked.
 */
public class FoodstampsFragment_ViewBinding implements Unbinder {
  private FoodstampsFragment target;

  /**
   * Kept so unbind can detach the listeners. The listeners hold target through its final
   * parameter, so nulling the fields alone would not release it.
   */
  private View viewHeaderBackView;
  private View viewHeaderRightView;

  @UiThread
  public FoodstampsFragment_ViewBinding(final FoodstampsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the found
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_header_right, "field 'viewHeaderRight' and method 'onViewClicked'");
    target.viewHeaderRight = Utils.castView(view, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    viewHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodstampsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws instead
    // of touching the views twice.
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.viewHeaderTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
  }
}
