/*
 * Binds the views of the school screen. The two-argument constructor looks up each annotated view
 * in the source view, casts it and stores it on the activity, then hooks the back button to
 * onViewClicked. unbind reverses this by nulling the activity's fields and removing the click
 * listener, and it can run only once.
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

public class CommuneSchoolActivity_ViewBinding implements Unbinder {
  private CommuneSchoolActivity target;

  private View headerBackView;

  @UiThread
  public CommuneSchoolActivity_ViewBinding(CommuneSchoolActivity target) {
    // Using the window's decor view as the root lets lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommuneSchoolActivity_ViewBinding(final CommuneSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the required view is missing.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    // Keeps the back view so unbind can still remove its listener after the activity's field has
    // been nulled.
    headerBackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession before
    // passing a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.communeSchoolMi = Utils.findRequiredViewAsType(source, R.id.commune_school_mi, "field 'communeSchoolMi'", MagicIndicator.class);
    target.communeSchoolVp = Utils.findRequiredViewAsType(source, R.id.commune_school_vp, "field 'communeSchoolVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuneSchoolActivity target = this.target;
    // A second unbind fails at once because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.communeSchoolMi = null;
    target.communeSchoolVp = null;

    // Removing the listener stops the back view from calling into the activity after unbinding.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
  }
}
