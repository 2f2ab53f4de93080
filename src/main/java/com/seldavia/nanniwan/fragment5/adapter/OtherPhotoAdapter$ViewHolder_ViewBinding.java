/*
 * Fills the six @BindView fields of an OtherPhotoAdapter.ViewHolder from the views of one photo
 * card, and clears them again. The holder's ButterKnife.bind call finds this class by the holder's
 * binary name. The constructor's assignments and unbind's nulling list the same fields, so both
 * need editing together.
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

public class OtherPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherPhotoAdapter.ViewHolder target;

  @UiThread
  public OtherPhotoAdapter$ViewHolder_ViewBinding(OtherPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw and names the quoted field; two fields are images, three
    // are text, and one is the layout that takes the like tap.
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
    OtherPhotoAdapter.ViewHolder target = this.target;
    // this.target is nulled before the fields, so a repeated unbind fails here instead of touching
    // the holder twice.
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
