/*
 * Connects BuyEquipmentDialog's fields to views found by id under a root view and routes clicks on
 * the cancel and pay views to onViewClicked. The two-argument constructor does the work:
 * ButterKnife.bind(dialog, view) in the dialog's onCreate reaches it with the inflated layout,
 * while the one-argument form searches the window's decor view. unbind reverses the binding once
 * and throws on a second call.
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

public class BuyEquipmentDialog_ViewBinding implements Unbinder {
  private BuyEquipmentDialog target;

  private View orderCanclePayView;

  private View orderPayView;

  @UiThread
  public BuyEquipmentDialog_ViewBinding(BuyEquipmentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyEquipmentDialog_ViewBinding(final BuyEquipmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has the wrong
    // type, so a layout mismatch fails at bind time rather than at first use.
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_cancle_pay, "field 'orderCanclePay' and method 'onViewClicked'");
    target.orderCanclePay = Utils.castView(view, R.id.order_cancle_pay, "field 'orderCanclePay'", TextView.class);
    // The clickable views are kept so that unbind can remove their listeners after clearing the
    // dialog's fields.
    orderCanclePayView = view;
    // The debouncing listener ignores a click that arrives before the previous bound click's reset
    // has been posted back to the main thread.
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
    orderPayView = view;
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
    BuyEquipmentDialog target = this.target;
    // target doubles as the bound flag: null means already unbound, so a second call fails fast
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPrice = null;
    target.orderCanclePay = null;
    target.foodStampsBalance = null;
    target.orderFoodPay = null;
    target.orderAlipay = null;
    target.orderWechatPay = null;
    target.orderPay = null;

    orderCanclePayView.setOnClickListener(null);
    orderCanclePayView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
  }
}
