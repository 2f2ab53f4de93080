/*
 * Connects the four view fields of the product row holder to the views of one inflated row, and
 * later clears them. unbind gives up the holder reference first, so a repeated call fails instead
 * of running twice.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class MyIndexOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIndexOneAdapter.ViewHolder target;

  @UiThread
  public MyIndexOneAdapter$ViewHolder_ViewBinding(MyIndexOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw with the quoted field name,
    // so the product row layout must keep these four ids.
    target.myProductIcon = Utils.findRequiredViewAsType(source, R.id.my_product_icon, "field 'myProductIcon'", ImageView.class);
    target.myProductName = Utils.findRequiredViewAsType(source, R.id.my_product_name, "field 'myProductName'", TextView.class);
    target.myProductDelete = Utils.findRequiredViewAsType(source, R.id.my_product_delete, "field 'myProductDelete'", TextView.class);
    target.myProductNum = Utils.findRequiredViewAsType(source, R.id.my_product_num, "field 'myProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndexOneAdapter.ViewHolder target = this.target;
    // This guard makes unbind usable only once for each binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProductIcon = null;
    target.myProductName = null;
    target.myProductDelete = null;
    target.myProductNum = null;
  }
}
