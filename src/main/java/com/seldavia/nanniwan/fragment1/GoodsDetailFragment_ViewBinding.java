/*
 * Fills GoodsDetailFragment's single list field from the inflated layout and clears it again on
 * unbind, which throws if called a second time.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  @UiThread
  public GoodsDetailFragment_ViewBinding(GoodsDetailFragment target, View source) {
    this.target = target;

    target.goodsDetailFcv = Utils.findRequiredViewAsType(source, R.id.goods_detail_fcv, "field 'goodsDetailFcv'", FamiliarRecyclerView.class);
  }

  /**
   * target is nulled before the field is cleared, which is how the check below detects a repeated
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetailFcv = null;
  }
}
