/*
 * Connects CommentActivity's annotated fields to views in its layout and routes clicks. The
 * constructor finds each view by id under the given root, casts it to the field's type and assigns
 * it; the back icon and submit text also get debouncing click listeners that both call
 * onViewClicked. unbind later nulls those fields and detaches the two listeners, and it may run
 * only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View viewHeaderBackView;
  private View commentSubmitView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    // Kept so unbind can remove the listener later.
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.commentFrv = Utils.findRequiredViewAsType(source, R.id.comment_frv, "field 'commentFrv'", FamiliarRecyclerView.class);
    target.commentNoName = Utils.findRequiredViewAsType(source, R.id.comment_no_name, "field 'commentNoName'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'commentSubmit' and method 'onViewClicked'");
    target.commentSubmit = Utils.castView(view, R.id.comment_submit, "field 'commentSubmit'", TextView.class);
    commentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.commentFrv = null;
    target.commentNoName = null;
    target.commentSubmit = null;

    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    commentSubmitView.setOnClickListener(null);
    commentSubmitView = null;
  }
}
