/*
 * Connects OtherProductFragment's list field and refresh-layout field to the views with those ids
 * in the fragment's root view, and clears both fields on unbind.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherProductFragment_ViewBinding implements Unbinder {
  private OtherProductFragment target;

  @UiThread
  public OtherProductFragment_ViewBinding(OtherProductFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the given field
    // text names the field in the message.
    target.myInFrcv = Utils.findRequiredViewAsType(source, R.id.my_in_frcv, "field 'myInFrcv'", FamiliarRecyclerView.class);
    target.myIndexOneSrf = Utils.findRequiredViewAsType(source, R.id.my_index_one_srf, "field 'myIndexOneSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is cleared, any second unbind throws.
    this.target = null;

    target.myInFrcv = null;
    target.myIndexOneSrf = null;
  }
}
