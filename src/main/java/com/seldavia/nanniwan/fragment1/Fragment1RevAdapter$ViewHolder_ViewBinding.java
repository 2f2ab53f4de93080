/*
 * Fills the flash-sale card holder's fields when the holder binds its row view, and empties them
 * again on unbind.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

/**
 * Looks up the flash-sale card's three views by id. Each lookup throws if the view is missing or
 * has another type.
 */
public class Fragment1RevAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Fragment1RevAdapter.ViewHolder target;

  @UiThread
  public Fragment1RevAdapter$ViewHolder_ViewBinding(Fragment1RevAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups happen when the holder is created, so a layout lacking any of these ids
    // fails then rather than while data is bound.
    target.fragment1RevIv = Utils.findRequiredViewAsType(source, R.id.fragment1_rev_iv, "field 'fragment1RevIv'", ImageView.class);
    target.fragment1RevTitle = Utils.findRequiredViewAsType(source, R.id.fragment1_rev_title, "field 'fragment1RevTitle'", TextView.class);
    target.fragment1RevPrice = Utils.findRequiredViewAsType(source, R.id.fragment1_rev_price, "field 'fragment1RevPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment1RevAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared, because this binding sets no listeners.
    target.fragment1RevIv = null;
    target.fragment1RevTitle = null;
    target.fragment1RevPrice = null;
  }
}
