/*
 * Puts the five views of a comment row into a CommentAdapter.ViewHolder: image, rating bar, text
 * box, image strip and add button. The constructor finds each one by id in the row view, and
 * unbind nulls the fields. An unbind must follow the constructor and cannot be repeated.
 * commentItmeFl takes the view with id comment_itme_fl.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.FluidLayout;
import com.seldavia.nanniwan.view.XLHRatingBar;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type than the one named, makes this lookup throw at bind
    // time.
    target.commentItemIv = Utils.findRequiredViewAsType(source, R.id.comment_item_iv, "field 'commentItemIv'", ImageView.class);
    target.commentItemRb = Utils.findRequiredViewAsType(source, R.id.comment_item_rb, "field 'commentItemRb'", XLHRatingBar.class);
    target.commentItemEdt = Utils.findRequiredViewAsType(source, R.id.comment_item_edt, "field 'commentItemEdt'", EditText.class);
    target.commentItmeFl = Utils.findRequiredViewAsType(source, R.id.comment_itme_fl, "field 'commentItmeFl'", FluidLayout.class);
    target.commentItemAdd = Utils.findRequiredViewAsType(source, R.id.comment_item_add, "field 'commentItemAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentItemIv = null;
    target.commentItemRb = null;
    target.commentItemEdt = null;
    target.commentItmeFl = null;
    target.commentItemAdd = null;
  }
}
