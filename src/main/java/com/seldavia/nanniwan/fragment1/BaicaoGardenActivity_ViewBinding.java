/*
 * Wires BaicaoGardenActivity's fields to views found under a root view, casting each one to its
 * field type. Back-arrow clicks go to onViewClicked through a debouncing listener. The
 * one-argument constructor roots the lookup at the window's decor view, so setContentView must run
 * first. unbind may run only once: it clears the target reference, nulls each bound field
 * including the indicator and the pager, and detaches the click listener.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BaicaoGardenActivity_ViewBinding implements Unbinder {
  private BaicaoGardenActivity target;

  /**
   * Retained so that unbind can detach the click listener from the back-arrow view.
   */
  private View viewHeaderBackView;

  @UiThread
  public BaicaoGardenActivity_ViewBinding(BaicaoGardenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaicaoGardenActivity_ViewBinding(final BaicaoGardenActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the back-arrow id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.baiCaoTl = Utils.findRequiredViewAsType(source, R.id.bai_cao_tl, "field 'baiCaoTl'", MagicIndicator.class);
    target.baiCaoVp = Utils.findRequiredViewAsType(source, R.id.bai_cao_vp, "field 'baiCaoVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaicaoGardenActivity target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.baiCaoTl = null;
    target.baiCaoVp = null;

    // Removing the listener drops its reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
