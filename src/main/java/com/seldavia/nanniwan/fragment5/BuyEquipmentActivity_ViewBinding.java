/*
 * Binds BuyEquipmentActivity's header views and list to its fields by looking each one up in a
 * source view. It attaches click listeners on the back and submit views, and both listeners
 * forward to onViewClicked. unbind undoes all of this once: it clears the fields and detaches the
 * listeners.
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

public class BuyEquipmentActivity_ViewBinding implements Unbinder {
  private BuyEquipmentActivity target;

  private View viewHeaderBackView;

  private View buyEquipmentSubmitView;

  @UiThread
  public BuyEquipmentActivity_ViewBinding(BuyEquipmentActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    // onCreate calls it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyEquipmentActivity_ViewBinding(final BuyEquipmentActivity target, View source) {
    this.target = target;

    View view;
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.buyEquipmentFrc = Utils.findRequiredViewAsType(source, R.id.buy_equipment_frc, "field 'buyEquipmentFrc'", FamiliarRecyclerView.class);
    // The back view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view has no field. It is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.buy_equipment_submit, "method 'onViewClicked'");
    buyEquipmentSubmitView = view;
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
    BuyEquipmentActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.buyEquipmentFrc = null;
    target.viewHeaderBack = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    buyEquipmentSubmitView.setOnClickListener(null);
    buyEquipmentSubmitView = null;
  }
}
