/*
 * Connects the ten view fields of one MyOrderLvAdapter.ViewHolder to the views in its row, and
 * later disconnects them. ButterKnife.bind in the holder's constructor creates this object, which
 * looks up each id in the row and casts it. unbind then sets every field to null and may be called
 * only once.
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

public class MyOrderLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a second unbind is detected.
   */
  private MyOrderLvAdapter.ViewHolder target;

  @UiThread
  public MyOrderLvAdapter$ViewHolder_ViewBinding(MyOrderLvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted field name appears in the message.
    target.myOrderNo = Utils.findRequiredViewAsType(source, R.id.my_order_no, "field 'myOrderNo'", TextView.class);
    target.myOrderGoodsContainer = Utils.findRequiredViewAsType(source, R.id.my_order_goods_container, "field 'myOrderGoodsContainer'", LinearLayout.class);
    target.myOrderYunfei = Utils.findRequiredViewAsType(source, R.id.my_order_yunfei, "field 'myOrderYunfei'", TextView.class);
    target.myOrderYouhui = Utils.findRequiredViewAsType(source, R.id.my_order_youhui, "field 'myOrderYouhui'", TextView.class);
    target.myOrderTotal = Utils.findRequiredViewAsType(source, R.id.my_order_total, "field 'myOrderTotal'", TextView.class);
    target.myOrderTv1 = Utils.findRequiredViewAsType(source, R.id.my_order_tv1, "field 'myOrderTv1'", TextView.class);
    target.myOrderTv2 = Utils.findRequiredViewAsType(source, R.id.my_order_tv2, "field 'myOrderTv2'", TextView.class);
    target.myOrderTv3 = Utils.findRequiredViewAsType(source, R.id.my_order_tv3, "field 'myOrderTv3'", TextView.class);
    target.myOrderTv4 = Utils.findRequiredViewAsType(source, R.id.my_order_tv4, "field 'myOrderTv4'", TextView.class);
    target.myOrderTime = Utils.findRequiredViewAsType(source, R.id.my_order_time, "field 'myOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and cleared before the fields are, so any later unbind sees
    // null and throws.
    MyOrderLvAdapter.ViewHolder target = this.target;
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
    target.myOrderTime = null;
  }
}
