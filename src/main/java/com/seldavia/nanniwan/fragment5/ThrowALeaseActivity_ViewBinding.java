/*
 * Links ThrowALeaseActivity's fields to views in its layout and sends clicks on the back and
 * submit views to onViewClicked. The one-argument constructor searches the window's decor view.
 * The other constructor looks up each view by id, checks its type and sets a click listener where
 * needed. The two clickable views are kept in fields so unbind can remove their listeners after it
 * sets the activity's fields to null.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class ThrowALeaseActivity_ViewBinding implements Unbinder {
  private ThrowALeaseActivity target;

  /**
   * Kept only so unbind can remove its listener, because the activity's field for the same view is
   * set to null.
   */
  private View headerBackView;

  private View submitView;

  @UiThread
  public ThrowALeaseActivity_ViewBinding(ThrowALeaseActivity target) {
    // The decor view holds only what setContentView has added, so this must run after it, as
    // ButterKnife.bind(this) does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowALeaseActivity_ViewBinding(final ThrowALeaseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the message names both the field and the method that need
    // this view.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    // castView checks that the view found above is an ImageView before it is assigned.
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    headerBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.throwAleaseIv = Utils.findRequiredViewAsType(source, R.id.throw_alease_iv, "field 'throwAleaseIv'", ImageView.class);
    target.throwAleaseName = Utils.findRequiredViewAsType(source, R.id.throw_alease_name, "field 'throwAleaseName'", TextView.class);
    target.throwAleaseType = Utils.findRequiredViewAsType(source, R.id.throw_alease_type, "field 'throwAleaseType'", TextView.class);
    target.throwAleaseButton = Utils.findRequiredViewAsType(source, R.id.throw_alease_button, "field 'throwAleaseButton'", TextView.class);
    target.throwAleasePrice = Utils.findRequiredViewAsType(source, R.id.throw_alease_price, "field 'throwAleasePrice'", TextView.class);
    target.throwAleaseNum = Utils.findRequiredViewAsType(source, R.id.throw_alease_num, "field 'throwAleaseNum'", TextView.class);
    target.throwAleaseNameEdt = Utils.findRequiredViewAsType(source, R.id.throw_alease_name_edt, "field 'throwAleaseNameEdt'", EditText.class);
    target.throwAleasePhoneEdt = Utils.findRequiredViewAsType(source, R.id.throw_alease_phone_edt, "field 'throwAleasePhoneEdt'", EditText.class);
    // Submit has no field, only the click method, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.throw_alease_submit, "method 'onViewClicked'");
    submitView = view;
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
    ThrowALeaseActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.throwAleaseIv = null;
    target.throwAleaseName = null;
    target.throwAleaseType = null;
    target.throwAleaseButton = null;
    target.throwAleasePrice = null;
    target.throwAleaseNum = null;
    target.throwAleaseNameEdt = null;
    target.throwAleasePhoneEdt = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks once unbind has run.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
