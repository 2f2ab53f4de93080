package com.seldavia.nanniwan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

/**
 * Binds the container that Fragment2 swaps its child screen into. No click listeners, so unbind
 * only clears the field.
 */
public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  @UiThread
  public Fragment2_ViewBinding(Fragment2 target, View source) {
    this.target = target;

    target.fragment2Container = Utils.findRequiredViewAsType(source, R.id.fragment2_container, "field 'fragment2Container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment2 target = this.target;
    // A second unbind() throws; target is cleared before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment2Container = null;
  }
}
