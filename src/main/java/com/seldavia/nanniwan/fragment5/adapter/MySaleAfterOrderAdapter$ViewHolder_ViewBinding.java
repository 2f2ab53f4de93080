/*
 * Connects a MySaleAfterOrderAdapter.ViewHolder to the views of one inflated order card.
 * ButterKnife.bind in the holder's constructor reaches this class by the holder's binary name. The
 * constructor then fills each of the holder's nine view fields from that card, and unbind reverses
 * this by nulling the same fields and dropping the holder. Both lists must stay in step whenever a
 * @BindView field is added or removed.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class MySaleAfterOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySaleAfterOrderAdapter.ViewHolder target;

  @UiThread
  public MySaleAfterOrderAdapter$ViewHolder_ViewBinding(MySaleAfterOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, and the quoted field name appears
    // in that error; the class argument casts the found view to the field's type.
    target.myOrderNo = Utils.findRequiredViewAsType(source, R.id.my_order_no, "field 'myOrderNo'", TextView.class);
    target.myOrderGoodsContainer = Utils.findRequiredViewAsType(source, R.id.my_order_goods_container, "field 'myOrderGoodsContainer'", LinearLayout.class);
    target.myOrderYunfei = Utils.findRequiredViewAsType(source, R.id.my_order_yunfei, "field 'myOrderYunfei'", TextView.class);
    target.myOrderYouhui = Utils.findRequiredViewAsType(source, R.id.my_order_youhui, "field 'myOrderYouhui'", TextView.class);
    target.myOrderTotal = Utils.findRequiredViewAsType(source, R.id.my_order_total, "field 'myOrderTotal'", TextView.class);
    target.myOrderTv1 = Utils.findRequiredViewAsType(source, R.id.my_order_tv1, "field 'myOrderTv1'", TextView.class);
    target.myOrderTv2 = Utils.findRequiredViewAsType(source, R.id.my_order_tv2, "field 'myOrderTv2'", TextView.class);
    target.myOrderTv3 = Utils.findRequiredViewAsType(source, R.id.my_order_tv3, "field 'myOrderTv3'", TextView.class);
    target.myOrderTv4 = Utils.findRequiredViewAsType(source, R.id.my_order_tv4, "field 'myOrderTv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySaleAfterOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myOrderNo = null;
    target.myOrderGoodsContainer = null;
    target.myOrderYunfei = null;
    target.myOrderYouhui = null;
    target.myOrderTotal = null;
    target.myOrderTv1 = null;
    target.myOrderTv2 = null;
    target.myOrderTv3 = null;
    target.myOrderTv4 = null;
  }
}
