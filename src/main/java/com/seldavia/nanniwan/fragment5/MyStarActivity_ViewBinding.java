/*
 * The one-argument constructor searches the activity's decor view and passes it on to the
 * two-argument one. That constructor looks up each view by id and stores it in the activity's
 * fields, so the activity may read them only after binding. The back view is also kept here, so
 * that unbind can detach its listener after nulling the target reference and every field.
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

/**
 * Binds the tab bar, pager and header of MyStarActivity and wires the back button to
 * onViewClicked; unbind() undoes this exactly once.
 */
public class MyStarActivity_ViewBinding implements Unbinder {
  private MyStarActivity target;

  private View viewHeaderBackView;

  @UiThread
  public MyStarActivity_ViewBinding(MyStarActivity target) {
    // The decor view is the search root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStarActivity_ViewBinding(final MyStarActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    // The back view is found once untyped and then cast to ImageView. The same instance therefore
    // serves both the field and the click listener, and a wrong type throws here.
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // passed on, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStarActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call throws instead of clearing
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;

    // Detaching the listener removes its hold on the activity through the captured target.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
