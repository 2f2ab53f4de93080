/*
 * Binds the list, the refresh layout and the footer button of MyIndexOneFragment by id, with no
 * click handlers attached. unbind nulls the three fields and throws if it is called a second time.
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

public class MyIndexOneFragment_ViewBinding implements Unbinder {
  private MyIndexOneFragment target;

  @UiThread
  public MyIndexOneFragment_ViewBinding(MyIndexOneFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.myInFrcv = Utils.findRequiredViewAsType(source, R.id.my_in_frcv, "field 'myInFrcv'", FamiliarRecyclerView.class);
    target.myIndexOneSrf = Utils.findRequiredViewAsType(source, R.id.my_index_one_srf, "field 'myIndexOneSrf'", SmartRefreshLayout.class);
    target.indexFooterSubmit = Utils.findRequiredViewAsType(source, R.id.index_footer_submit, "field 'indexFooterSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndexOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInFrcv = null;
    target.myIndexOneSrf = null;
    target.indexFooterSubmit = null;
  }
}
