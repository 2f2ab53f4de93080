/*
 * Connects AddEquipmentFragment's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id and assigns it to the fragment. For the three
 * clickable views it also installs a listener that forwards to onViewClicked, and it keeps those
 * views so unbind can detach the listeners later. unbind nulls every field and listener once, and
 * a second call throws.
 */
package com.seldavia.nanniwan.fragment2;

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

public class AddEquipmentFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind. That null is how a repeated unbind is detected.
   */
  private AddEquipmentFragment target;

  private View viewHeaderRightView;

  private View fragment2ScanView;

  private View fragment2ShoudongView;

  @UiThread
  public AddEquipmentFragment_ViewBinding(final AddEquipmentFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from the layout or the view has a
    // different type.
    target.viewHeaderBack = Utils.findRequiredViewAsType(source, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    // The view is fetched as a plain View first, so it can be cast for the field, kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.view_header_right, "field 'viewHeaderRight' and method 'onViewClicked'");
    target.viewHeaderRight = Utils.castView(view, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    viewHeaderRightView = view;
    // A debouncing listener ignores a click that arrives right after another click, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment2_scan, "field 'fragment2Scan' and method 'onViewClicked'");
    target.fragment2Scan = Utils.castView(view, R.id.fragment2_scan, "field 'fragment2Scan'", ImageView.class);
    fragment2ScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment2_shoudong, "field 'fragment2Shoudong' and method 'onViewClicked'");
    target.fragment2Shoudong = Utils.castView(view, R.id.fragment2_shoudong, "field 'fragment2Shoudong'", TextView.class);
    fragment2ShoudongView = view;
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
    AddEquipmentFragment target = this.target;
    // Throws on a second unbind, so each binding can only be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.fragment2Scan = null;
    target.fragment2Shoudong = null;

    // The listeners are detached as well as the fields, so the views no longer hold a reference
    // back to the fragment.
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
    fragment2ScanView.setOnClickListener(null);
    fragment2ScanView = null;
    fragment2ShoudongView.setOnClickListener(null);
    fragment2ShoudongView = null;
  }
}
