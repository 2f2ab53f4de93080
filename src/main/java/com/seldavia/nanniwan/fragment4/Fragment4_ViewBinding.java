/*
 * Wires Fragment4's annotated fields to views looked up by id in the inflated layout, and sends
 * clicks on tv_edit, fragment4_jiesuan and view_header_back to onViewClicked through debouncing
 * listeners. The constructor runs when Fragment4 calls ButterKnife.bind in onCreateView. unbind
 * nulls the fields and detaches the three listeners, and a second call throws because target is
 * already null.
 */
package com.seldavia.nanniwan.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class Fragment4_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its guard against a second call.
   */
  private Fragment4 target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View tvEditView;

  private View fragment4JiesuanView;

  private View viewHeaderBackView;

  @UiThread
  public Fragment4_ViewBinding(final Fragment4 target, View source) {
    this.target = target;

    // These are required lookups: a layout lacking one of these ids, or holding the wrong view
    // type, fails here instead of leaving a null field.
    target.gouwucheMRecyclerView = Utils.findRequiredViewAsType(source, R.id.gouwuche_mRecyclerView, "field 'gouwucheMRecyclerView'", FamiliarRefreshRecyclerView.class);
    View view;
    // The description names both the field and the click method, so a lookup failure identifies
    // each binding that depends on this view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on tv_edit or
    // checkout reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment4Cb = Utils.findRequiredViewAsType(source, R.id.fragment4_cb, "field 'fragment4Cb'", SmoothCheckBox.class);
    target.fragment4Price = Utils.findRequiredViewAsType(source, R.id.fragment4_price, "field 'fragment4Price'", TextView.class);
    target.fragment4Total = Utils.findRequiredViewAsType(source, R.id.fragment4_total, "field 'fragment4Total'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment4_jiesuan, "field 'fragment4Jiesuan' and method 'onViewClicked'");
    target.fragment4Jiesuan = Utils.castView(view, R.id.fragment4_jiesuan, "field 'fragment4Jiesuan'", TextView.class);
    fragment4JiesuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rlShopcart'", LinearLayout.class);
    target.fragment4Ztotal = Utils.findRequiredViewAsType(source, R.id.fragment4_ztotal, "field 'fragment4Ztotal'", TextView.class);
    target.fragment4HeaderRl = Utils.findRequiredViewAsType(source, R.id.fragment4_header_rl, "field 'fragment4HeaderRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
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
    Fragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard holds even if a later step throws.
    this.target = null;

    target.gouwucheMRecyclerView = null;
    target.tvEdit = null;
    target.fragment4Cb = null;
    target.fragment4Price = null;
    target.fragment4Total = null;
    target.llPay = null;
    target.fragment4Jiesuan = null;
    target.rlShopcart = null;
    target.fragment4Ztotal = null;
    target.fragment4HeaderRl = null;
    target.viewHeaderBack = null;

    // Removing the listeners stops a click arriving after unbind from calling onViewClicked while
    // its view fields are null.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    fragment4JiesuanView.setOnClickListener(null);
    fragment4JiesuanView = null;
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
