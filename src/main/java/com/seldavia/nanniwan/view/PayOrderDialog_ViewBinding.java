/*
 * Binds PayOrderDialog's views for ButterKnife. The constructor looks up each required view in
 * source, stores it in the dialog's fields and wires the cancel and pay views to onViewClicked,
 * keeping those two views so unbind can detach their listeners. unbind clears the fields and
 * listeners and works once; a second call throws.
 */
package com.seldavia.nanniwan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class PayOrderDialog_ViewBinding implements Unbinder {
  private PayOrderDialog target;

  private View cancelPayView;
  private View payView;

  @UiThread
  public PayOrderDialog_ViewBinding(PayOrderDialog target) {
    // With no source given, views are looked up under the window's decor view; PayOrderDialog
    // binds with its inflated layout view instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderDialog_ViewBinding(final PayOrderDialog target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is missing from source or has the wrong type, and
    // the quoted description goes into that message.
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.order_cancle_pay, "field 'orderCanclePay' and method 'onViewClicked'");
    target.orderCanclePay = Utils.castView(view, R.id.order_cancle_pay, "field 'orderCanclePay'", TextView.class);
    cancelPayView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.foodStampsBalance = Utils.findRequiredViewAsType(source, R.id.food_stamps_balance, "field 'foodStampsBalance'", TextView.class);
    target.orderFoodPay = Utils.findRequiredViewAsType(source, R.id.order_food_pay, "field 'orderFoodPay'", SmoothCheckBox.class);
    target.orderAlipay = Utils.findRequiredViewAsType(source, R.id.order_alipay, "field 'orderAlipay'", SmoothCheckBox.class);
    target.orderWechatPay = Utils.findRequiredViewAsType(source, R.id.order_wechat_pay, "field 'orderWechatPay'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
    target.orderPay = Utils.castView(view, R.id.order_pay, "field 'orderPay'", TextView.class);
    payView = view;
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
    PayOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call hits the check above.
    this.target = null;

    target.orderPrice = null;
    target.orderCanclePay = null;
    target.foodStampsBalance = null;
    target.orderFoodPay = null;
    target.orderAlipay = null;
    target.orderWechatPay = null;
    target.orderPay = null;

    // Removing the click listeners stops these views from still calling into the dialog after
    // unbind.
    cancelPayView.setOnClickListener(null);
    cancelPayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
