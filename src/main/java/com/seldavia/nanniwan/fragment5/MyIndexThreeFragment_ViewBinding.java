/*
 * Links MyIndexThreeFragment's three view fields to the views with matching ids under the given
 * root, and unbind sets those fields back to null. The constructor looks up each view with
 * Utils.findRequiredViewAsType, passing the expected class and a field description. unbind can run
 * only once, because it drops its reference to the fragment before clearing the fields.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIndexThreeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private MyIndexThreeFragment target;

  @UiThread
  public MyIndexThreeFragment_ViewBinding(MyIndexThreeFragment target, View source) {
    this.target = target;

    target.myIndexThreeFrcv = Utils.findRequiredViewAsType(source, R.id.my_index_three_frcv, "field 'myIndexThreeFrcv'", FamiliarRecyclerView.class);
    target.myIndexThressSrf = Utils.findRequiredViewAsType(source, R.id.my_index_thress_srf, "field 'myIndexThressSrf'", SmartRefreshLayout.class);
    target.indexFooterSubmit = Utils.findRequiredViewAsType(source, R.id.index_footer_submit, "field 'indexFooterSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndexThreeFragment target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIndexThreeFrcv = null;
    target.myIndexThressSrf = null;
    target.indexFooterSubmit = null;
  }
}
