/*
 * Copies the six views of a PayOrderAdapter row (a picture and five text views) into the holder's
 * fields, and clears them again in unbind. The constructor looks up each view by id under the row
 * view and casts it to the field's type, and fails if any view is missing or has another type. The
 * target reference is dropped before the fields are cleared, so only the first unbind call works
 * and any later call throws IllegalStateException.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class PayOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayOrderAdapter.ViewHolder target;

  @UiThread
  public PayOrderAdapter$ViewHolder_ViewBinding(PayOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so the row layout must contain all six ids. The quoted name
    // identifies the field in the error message.
    target.ivItemShopcartClothPic = Utils.findRequiredViewAsType(source, R.id.iv_item_shopcart_cloth_pic, "field 'ivItemShopcartClothPic'", ImageView.class);
    target.tvItemShopcartGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_goodsname, "field 'tvItemShopcartGoodsname'", TextView.class);
    target.payOrderTuihuo = Utils.findRequiredViewAsType(source, R.id.pay_order_tuihuo, "field 'payOrderTuihuo'", TextView.class);
    target.tvItemShopcartProperty = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_property, "field 'tvItemShopcartProperty'", TextView.class);
    target.tvItemShopcartClothPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_cloth_price, "field 'tvItemShopcartClothPrice'", TextView.class);
    target.tvItemShopcartClothMinus = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_cloth_minus, "field 'tvItemShopcartClothMinus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemShopcartClothPic = null;
    target.tvItemShopcartGoodsname = null;
    target.payOrderTuihuo = null;
    target.tvItemShopcartProperty = null;
    target.tvItemShopcartClothPrice = null;
    target.tvItemShopcartClothMinus = null;
  }
}
