/*
 * Binds FoodStampsLeftFragment's view fields by id and connects the submit button to
 * onViewClicked. unbind undoes all of it: it nulls the fields, removes the click listener, and may
 * run only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class FoodStampsLeftFragment_ViewBinding implements Unbinder {
  private FoodStampsLeftFragment target;

  private View foodStampsSubmitView;

  @UiThread
  public FoodStampsLeftFragment_ViewBinding(final FoodStampsLeftFragment target, View source) {
    this.target = target;

    View view;
    target.foodStampsTotal = Utils.findRequiredViewAsType(source, R.id.food_stamps_total, "field 'foodStampsTotal'", TextView.class);
    target.reChargeAlipay = Utils.findRequiredViewAsType(source, R.id.re_charge_alipay, "field 'reChargeAlipay'", SmoothCheckBox.class);
    target.reChargeWechat = Utils.findRequiredViewAsType(source, R.id.re_charge_wechat, "field 'reChargeWechat'", SmoothCheckBox.class);
    target.rechargeGl = Utils.findRequiredViewAsType(source, R.id.recharge_gl, "field 'rechargeGl'", GridLayout.class);
    // One lookup serves both the field and the click binding, and the view is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.food_stamps_submit, "field 'foodStampsSubmit' and method 'onViewClicked'");
    target.foodStampsSubmit = Utils.castView(view, R.id.food_stamps_submit, "field 'foodStampsSubmit'", TextView.class);
    foodStampsSubmitView = view;
    // ButterKnife's debouncing listener ignores a second click in the same frame, so a double tap
    // does not send two recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodStampsLeftFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodStampsTotal = null;
    target.reChargeAlipay = null;
    target.reChargeWechat = null;
    target.rechargeGl = null;
    target.foodStampsSubmit = null;

    foodStampsSubmitView.setOnClickListener(null);
    foodStampsSubmitView = null;
  }
}
