/*
 * Connects OtherIndexActivity's annotated fields to views in its layout and sends taps on the back
 * and right header views to onViewClicked; unbind reverses both. The one-argument constructor uses
 * the activity window's decor view as the search root. The two-argument constructor does the
 * lookups and casts each view to its field's type. The two clickable views are kept in fields so
 * unbind can remove their listeners.
 */
package com.seldavia.nanniwan.fragment5;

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

public class OtherIndexActivity_ViewBinding implements Unbinder {
  private OtherIndexActivity target;

  private View viewHeaderBackView;

  private View viewHeaderRightView;

  @UiThread
  public OtherIndexActivity_ViewBinding(OtherIndexActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it,
    // provided the layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherIndexActivity_ViewBinding(final OtherIndexActivity target, View source) {
    this.target = target;

    View view;
    target.otherIndexBackground = Utils.findRequiredViewAsType(source, R.id.other_index_background, "field 'otherIndexBackground'", ImageView.class);
    // A required lookup throws if the id is absent, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_header_right, "field 'viewHeaderRight' and method 'onViewClicked'");
    target.viewHeaderRight = Utils.castView(view, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    viewHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.otherIndexIcon = Utils.findRequiredViewAsType(source, R.id.other_index_icon, "field 'otherIndexIcon'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherIndexActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherIndexBackground = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.otherIndexIcon = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
  }
}
