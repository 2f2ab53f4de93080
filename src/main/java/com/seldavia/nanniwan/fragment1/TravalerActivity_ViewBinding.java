/*
 * Looks up each view that TravalerActivity marks with @BindView inside a root view, casts it to
 * the field's type and assigns it. It also hooks the header back arrow to onViewClicked.
 * ButterKnife.bind(this) in onCreate reaches the one-argument constructor. unbind reverses the
 * work by clearing the fields and the click listener. A second call to unbind throws, because
 * target is already null.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TravalerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null to mark the bindings as cleared.
   */
  private TravalerActivity target;

  /**
   * Kept only so unbind can remove the listener installed on the back arrow.
   */
  private View viewHeaderBackView;

  @UiThread
  public TravalerActivity_ViewBinding(TravalerActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravalerActivity_ViewBinding(final TravalerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.baiCaoTl = Utils.findRequiredViewAsType(source, R.id.bai_cao_tl, "field 'baiCaoTl'", MagicIndicator.class);
    // The back arrow is looked up once and used for both the field and the click hookup.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // Debouncing ignores further clicks until the main thread has handled the first one, so a
    // burst of taps calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.travalerVp = Utils.findRequiredViewAsType(source, R.id.travaler_vp, "field 'travalerVp'", ViewPager.class);
    target.travelerBanner = Utils.findRequiredViewAsType(source, R.id.traveler_banner, "field 'travelerBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravalerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.baiCaoTl = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.travalerVp = null;
    target.travelerBanner = null;

    // Removing the listener drops its reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
