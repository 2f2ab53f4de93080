/*
 * Connects the six view fields of the photo row holder to the views in one inflated row, and
 * clears them in unbind. Clearing first drops the stored holder, so unbind can succeed only once.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class MyIndexThreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIndexThreeAdapter.ViewHolder target;

  @UiThread
  public MyIndexThreeAdapter$ViewHolder_ViewBinding(MyIndexThreeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all six ids, including the like
    // icon and its container, with the view classes shown. Otherwise binding throws an exception
    // naming the field.
    target.myIndexThreeItmeIv = Utils.findRequiredViewAsType(source, R.id.my_index_three_itme_iv, "field 'myIndexThreeItmeIv'", ImageView.class);
    target.myIndexThreeItemName = Utils.findRequiredViewAsType(source, R.id.my_index_three_item_name, "field 'myIndexThreeItemName'", TextView.class);
    target.myIndexThressDelete = Utils.findRequiredViewAsType(source, R.id.my_index_thress_delete, "field 'myIndexThressDelete'", TextView.class);
    target.myIndexThreeItemZaniv = Utils.findRequiredViewAsType(source, R.id.my_index_three_item_zaniv, "field 'myIndexThreeItemZaniv'", ImageView.class);
    target.myIndexThreeItemNum = Utils.findRequiredViewAsType(source, R.id.my_index_three_item_num, "field 'myIndexThreeItemNum'", TextView.class);
    target.myIndexThreeItmeZanll = Utils.findRequiredViewAsType(source, R.id.my_index_three_itme_zanll, "field 'myIndexThreeItmeZanll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndexThreeAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the holder reference null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIndexThreeItmeIv = null;
    target.myIndexThreeItemName = null;
    target.myIndexThressDelete = null;
    target.myIndexThreeItemZaniv = null;
    target.myIndexThreeItemNum = null;
    target.myIndexThreeItmeZanll = null;
  }
}
