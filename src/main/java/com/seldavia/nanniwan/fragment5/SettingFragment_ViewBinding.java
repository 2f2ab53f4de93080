/*
 * Finds SettingFragment's views inside a caller-supplied root view and writes seven of them into
 * the fragment's fields. It gives eight views a debounced listener that passes the clicked view to
 * the single onViewClicked(View) handler. Each clickable view is also kept in its own field here,
 * so unbind() can detach every listener even for rows the fragment holds no field for.
 * Construction and unbind() happen in that order, once each; a second unbind() throws.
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

import com.seldavia.nanniwan.R;

/**
 * Binds SettingFragment's header and value texts and sends clicks on its rows to onViewClicked.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(); null means the bindings are gone.
   */
  private SettingFragment target;

  /**
   * The views that carry a click listener, kept so unbind can detach them.
   */
  private View viewHeaderBackView;

  private View settingAddressLlView;

  private View settingEditPwdLlView;

  private View settingAboutLlView;

  private View settingEditPhoneLlView;

  private View settingCacheLlView;

  private View settingExitView;

  private View settingVersionLlView;

  /**
   * There is no activity form, so source must be the fragment's own root view. Every id must exist
   * in it: a missing one throws partway through, leaving the earlier fields set and the earlier
   * listeners attached.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.settingVersionTv = Utils.findRequiredViewAsType(source, R.id.setting_version_tv, "field 'settingVersionTv'", TextView.class);
    target.settingCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_cache_tv, "field 'settingCacheTv'", TextView.class);
    target.settingAddressTv = Utils.findRequiredViewAsType(source, R.id.setting_address_tv, "field 'settingAddressTv'", TextView.class);
    // The back icon is both a field and a click source, so the view is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the one shared handler tell which view was tapped.
        target.onViewClicked(p0);
      }
    });
    // These header views are bound as fields only; they get no listener.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    // This row, like those below, is bound for its click only. The fragment gets no field for it,
    // so this binding keeps the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.setting_address_ll, "method 'onViewClicked'");
    settingAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_pwd_ll, "method 'onViewClicked'");
    settingEditPwdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_ll, "method 'onViewClicked'");
    settingAboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_edit_phone_ll, "method 'onViewClicked'");
    settingEditPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_cache_ll, "method 'onViewClicked'");
    settingCacheLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the rows above; all eight listeners call the same method with their own view.
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'onViewClicked'");
    settingExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The version row; its click has no case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.setting_version_ll, "method 'onViewClicked'");
    settingVersionLlView = view;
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
    SettingFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields ensures a repeated call fails at the null check above, not
    // halfway through.
    this.target = null;

    // Nulls exactly the seven fields the constructor assigned, so the fragment no longer holds its
    // views.
    target.settingVersionTv = null;
    target.settingCacheTv = null;
    target.settingAddressTv = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // target.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    // Each clickable view is detached first and then dropped, in the same order they were bound.
    settingAddressLlView.setOnClickListener(null);
    settingAddressLlView = null;
    settingEditPwdLlView.setOnClickListener(null);
    settingEditPwdLlView = null;
    settingAboutLlView.setOnClickListener(null);
    settingAboutLlView = null;
    settingEditPhoneLlView.setOnClickListener(null);
    settingEditPhoneLlView = null;
    settingCacheLlView.setOnClickListener(null);
    settingCacheLlView = null;
    settingExitView.setOnClickListener(null);
    settingExitView = null;
    settingVersionLlView.setOnClickListener(null);
    settingVersionLlView = null;
  }
}
