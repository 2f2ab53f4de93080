/*
 * Connects RechargeFragment's annotated fields to views in the inflated layout and sends clicks on
 * the back, right-header and submit views to onViewClicked. The three clickable views are kept in
 * fields so that unbind can remove their listeners before it nulls everything. A second call to
 * unbind throws.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class RechargeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private RechargeFragment target;

  private View viewHeaderBackView;
  private View viewHeaderRightView;
  private View rechargeSubmitView;

  @UiThread
  public RechargeFragment_ViewBinding(final RechargeFragment target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing or the view has another type, and the
    // message names the field.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.rechargeFoodStampsTotal = Utils.findRequiredViewAsType(source, R.id.recharge_food_stamps_total, "field 'rechargeFoodStampsTotal'", TextView.class);
    // findRequiredView and castView are split here because the same view is also stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // quick double tap reaches onViewClicked once.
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
    target.rechargeGl = Utils.findRequiredViewAsType(source, R.id.recharge_gl, "field 'rechargeGl'", GridLayout.class);
    target.reChargeWechat = Utils.findRequiredViewAsType(source, R.id.re_charge_wechat, "field 'reChargeWechat'", SmoothCheckBox.class);
    target.reChargeAlipay = Utils.findRequiredViewAsType(source, R.id.re_charge_alipay, "field 'reChargeAlipay'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.recharge_submit, "field 'rechargeSubmit' and method 'onViewClicked'");
    target.rechargeSubmit = Utils.castView(view, R.id.recharge_submit, "field 'rechargeSubmit'", TextView.class);
    rechargeSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeDepositTv = Utils.findRequiredViewAsType(source, R.id.recharge_deposit_tv, "field 'rechargeDepositTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // The field is copied to a local and then nulled first, so any later call fails here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderTitle = null;
    target.viewHeaderRl = null;
    target.rechargeFoodStampsTotal = null;
    target.viewHeaderBack = null;
    target.viewHeaderRight = null;
    target.rechargeGl = null;
    target.reChargeWechat = null;
    target.reChargeAlipay = null;
    target.rechargeSubmit = null;
    target.rechargeDepositTv = null;

    // Removing the listeners means these views, if they outlive the fragment's view, no longer
    // call into it.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
    rechargeSubmitView.setOnClickListener(null);
    rechargeSubmitView = null;
  }
}
