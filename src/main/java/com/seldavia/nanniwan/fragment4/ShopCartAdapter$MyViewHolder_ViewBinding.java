/*
 * Binds the three views of one cart group row into a ShopCartAdapter.MyViewHolder by looking up
 * their ids under the given root view, and clears those fields again in unbind.
 */
package com.seldavia.nanniwan.fragment4;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class ShopCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null marks the bindings as cleared.
   */
  private ShopCartAdapter.MyViewHolder target;

  @UiThread
  public ShopCartAdapter$MyViewHolder_ViewBinding(ShopCartAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // text names the field in that error.
    target.shopCartItemCb = Utils.findRequiredViewAsType(source, R.id.shop_cart_item_cb, "field 'shopCartItemCb'", SmoothCheckBox.class);
    target.tvItemShopcartShopname = Utils.findRequiredViewAsType(source, R.id.tv_item_shopcart_shopname, "field 'tvItemShopcartShopname'", TextView.class);
    target.shopCartGoodsContainer = Utils.findRequiredViewAsType(source, R.id.shop_cart_goods_container, "field 'shopCartGoodsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCartItemCb = null;
    target.tvItemShopcartShopname = null;
    target.shopCartGoodsContainer = null;
  }
}
