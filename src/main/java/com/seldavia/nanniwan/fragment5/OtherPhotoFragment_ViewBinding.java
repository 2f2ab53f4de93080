/*
 * Connects OtherPhotoFragment's list field and refresh-layout field to views found by id in the
 * fragment's root view, and clears both fields on unbind.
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

public class OtherPhotoFragment_ViewBinding implements Unbinder {
  private OtherPhotoFragment target;

  @UiThread
  public OtherPhotoFragment_ViewBinding(OtherPhotoFragment target, View source) {
    this.target = target;

    // Fails with an exception quoting the field text if the id is absent or the view has another
    // type.
    target.myIndexThreeFrcv = Utils.findRequiredViewAsType(source, R.id.my_index_three_frcv, "field 'myIndexThreeFrcv'", FamiliarRecyclerView.class);
    target.myIndexThressSrf = Utils.findRequiredViewAsType(source, R.id.my_index_thress_srf, "field 'myIndexThressSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.myIndexThreeFrcv = null;
    target.myIndexThressSrf = null;
  }
}
