/*
 * Connects AriticalDetailActivity's annotated fields to views. The constructor looks up each view
 * id under the given root, casts it to the field's type and assigns it, and routes back-arrow
 * clicks to onViewClicked through a debouncing listener. The one-argument form uses the activity
 * window's decor view as the root, so the content view must already be set. unbind reverses this
 * only once: it clears the target, nulls every bound field and detaches the click listener.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class AriticalDetailActivity_ViewBinding implements Unbinder {
  private AriticalDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the target's field has been
   * nulled.
   */
  private View viewHeaderBackView;

  @UiThread
  public AriticalDetailActivity_ViewBinding(AriticalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AriticalDetailActivity_ViewBinding(final AriticalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description when the id is missing from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.ariticalDetailRcv = Utils.findRequiredViewAsType(source, R.id.aritical_detail_rcv, "field 'ariticalDetailRcv'", RecyclerView.class);
    target.ariticalDetailTime = Utils.findRequiredViewAsType(source, R.id.aritical_detail_time, "field 'ariticalDetailTime'", TextView.class);
    target.articalDetailReadNum = Utils.findRequiredViewAsType(source, R.id.artical_detail_read_num, "field 'articalDetailReadNum'", TextView.class);
    target.ariticalDetailZaniv = Utils.findRequiredViewAsType(source, R.id.aritical_detail_zaniv, "field 'ariticalDetailZaniv'", ImageView.class);
    target.articalDetailZanNum = Utils.findRequiredViewAsType(source, R.id.artical_detail_zan_num, "field 'articalDetailZanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AriticalDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.ariticalDetailRcv = null;
    target.ariticalDetailTime = null;
    target.articalDetailReadNum = null;
    target.ariticalDetailZaniv = null;
    target.articalDetailZanNum = null;

    // Detaching the listener stops the view from holding the activity through the anonymous class.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
