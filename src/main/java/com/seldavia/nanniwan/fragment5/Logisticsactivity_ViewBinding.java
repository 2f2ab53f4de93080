/*
 * Wires the views of the Logisticsactivity layout into the activity's fields and releases them
 * again. The constructor looks up each view by id under a source view, casts it to the field's
 * type and assigns it. The back button also gets a debounced click listener that calls the
 * activity's onViewClicked. unbind may run only once: it nulls every field and detaches that
 * listener.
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

public class Logisticsactivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set to null in unbind, which also marks the
   * bindings as cleared.
   */
  private Logisticsactivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after
   * viewHeaderBack has been nulled.
   */
  private View viewHeaderBackView;

  @UiThread
  public Logisticsactivity_ViewBinding(Logisticsactivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Logisticsactivity_ViewBinding(final Logisticsactivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names both the field and the
    // click method for that error.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener filters rapid repeated taps, so quick double taps do not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup finds and casts in one step and throws, naming the quoted field, when the id is
    // missing or the view has another type.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.logisticsFrcv = Utils.findRequiredViewAsType(source, R.id.logistics_frcv, "field 'logisticsFrcv'", FamiliarRecyclerView.class);
    target.logisticsIv = Utils.findRequiredViewAsType(source, R.id.logistics_iv, "field 'logisticsIv'", ImageView.class);
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'logisticsState'", TextView.class);
    target.logisticsName = Utils.findRequiredViewAsType(source, R.id.logistics_name, "field 'logisticsName'", TextView.class);
    target.logisticsAddress = Utils.findRequiredViewAsType(source, R.id.logistics_address, "field 'logisticsAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Logisticsactivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.logisticsFrcv = null;
    target.logisticsIv = null;
    target.logisticsState = null;
    target.logisticsName = null;
    target.logisticsAddress = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
  }
}
