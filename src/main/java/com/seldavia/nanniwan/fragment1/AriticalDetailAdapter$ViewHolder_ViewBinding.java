package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

/**
 * Looks up the row's picture by id. The lookup throws if the view is missing or is not an
 * ImageView.
 */
public class AriticalDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AriticalDetailAdapter.ViewHolder target;

  @UiThread
  public AriticalDetailAdapter$ViewHolder_ViewBinding(AriticalDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ariticalDetailItemIv = Utils.findRequiredViewAsType(source, R.id.aritical_detail_item_iv, "field 'ariticalDetailItemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AriticalDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ariticalDetailItemIv = null;
  }
}
