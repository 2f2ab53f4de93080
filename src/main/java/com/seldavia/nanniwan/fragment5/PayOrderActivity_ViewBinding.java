/*
 * ButterKnife binding for PayOrderActivity: the constructor finds each required view in the source
 * view, casts it into the activity's fields, and gives the back, header-right and pay views click
 * listeners that forward to onViewClicked. unbind clears the target, nulls the fields and removes
 * those listeners.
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

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View viewHeaderBackView;
  private View viewHeaderRightView;
  private View payOrderPayView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    viewHeaderBackView = view;
    // The debouncing listener ignores rapid repeated clicks and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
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
    target.payOrderFrcv = Utils.findRequiredViewAsType(source, R.id.pay_order_frcv, "field 'payOrderFrcv'", FamiliarRecyclerView.class);
    target.payOrderTotal = Utils.findRequiredViewAsType(source, R.id.pay_order_total, "field 'payOrderTotal'", TextView.class);
    target.payOrderYunfei = Utils.findRequiredViewAsType(source, R.id.pay_order_yunfei, "field 'payOrderYunfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_order_pay, "field 'payOrderPay' and method 'onViewClicked'");
    target.payOrderPay = Utils.castView(view, R.id.pay_order_pay, "field 'payOrderPay'", TextView.class);
    payOrderPayView = view;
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
    PayOrderActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.payOrderFrcv = null;
    target.payOrderTotal = null;
    target.payOrderYunfei = null;
    target.payOrderPay = null;

    // Removing the listeners drops their hold on the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
    payOrderPayView.setOnClickListener(null);
    payOrderPayView = null;
  }
}
