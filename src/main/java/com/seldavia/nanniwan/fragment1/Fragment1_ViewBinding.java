/*
 * Wires the views of a Fragment1 layout into the fragment's fields and routes taps on five views
 * to its single onViewClicked(View) handler. The constructor finds each id under the given root
 * view, checks its type and stores it. unbind later nulls those fields and detaches every listener
 * it attached. The binding keeps its own references to the five clickable views so unbind can
 * still reach them. unbind may run only once per binding.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.NewScrollView;
import com.seldavia.nanniwan.view.NoScrollGridView;
import com.seldavia.nanniwan.view.VerticalTextview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class Fragment1_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private Fragment1 target;

  /**
   * Held here so unbind can remove the click listener. Four of the clickable views have no field
   * in the fragment, so these references are the only handle on them.
   */
  private View fragment1HeaderScanView;

  private View gardenLlView;

  private View healthCareLlView;

  private View allThingLlView;

  private View travalLlView;

  /**
   * Must run on the main thread. source is the root whose subtree holds every id below, and a
   * missing id or a wrong type aborts binding with an exception that names the quoted field.
   */
  @UiThread
  public Fragment1_ViewBinding(final Fragment1 target, View source) {
    this.target = target;

    target.fragment1ConvenientBanner = Utils.findRequiredViewAsType(source, R.id.fragment1_convenientBanner, "field 'fragment1ConvenientBanner'", Banner.class);
    target.fragment1Rev = Utils.findRequiredViewAsType(source, R.id.fragment1_rev, "field 'fragment1Rev'", FamiliarRecyclerView.class);
    target.fragment1Sv = Utils.findRequiredViewAsType(source, R.id.fragment1_sv, "field 'fragment1Sv'", NewScrollView.class);
    target.fragmentHeader = Utils.findRequiredViewAsType(source, R.id.fragment_header, "field 'fragmentHeader'", RelativeLayout.class);
    target.fragment1HeaderLocation = Utils.findRequiredViewAsType(source, R.id.fragment1_header_location, "field 'fragment1HeaderLocation'", TextView.class);
    // Found as a plain View first because the same view serves both a field and a click handler;
    // castView then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.fragment1_header_scan, "field 'fragment1HeaderScan' and method 'onViewClicked'");
    target.fragment1HeaderScan = Utils.castView(view, R.id.fragment1_header_scan, "field 'fragment1HeaderScan'", ImageView.class);
    fragment1HeaderScanView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked once. The handler receives the tapped view, which
    // lets one method tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment1Ngv = Utils.findRequiredViewAsType(source, R.id.fragment1_ngv, "field 'fragment1Ngv'", NoScrollGridView.class);
    target.fragment1Vtv = Utils.findRequiredViewAsType(source, R.id.fragment1_vtv, "field 'fragment1Vtv'", VerticalTextview.class);
    target.fragment1NewIv = Utils.findRequiredViewAsType(source, R.id.fragment1_new_iv, "field 'fragment1NewIv'", ImageView.class);
    target.fragment1LocationLl = Utils.findRequiredViewAsType(source, R.id.fragment1_location_ll, "field 'fragment1LocationLl'", LinearLayout.class);
    target.fragment1Srf = Utils.findRequiredViewAsType(source, R.id.fragment1_srf, "field 'fragment1Srf'", SmartRefreshLayout.class);
    // This view is needed only for its click. The view variable is reused for each lookup, and a
    // dedicated field keeps each view for unbind.
    view = Utils.findRequiredView(source, R.id.garden_ll, "method 'onViewClicked'");
    gardenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_care_ll, "method 'onViewClicked'");
    healthCareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_thing_ll, "method 'onViewClicked'");
    allThingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traval_ll, "method 'onViewClicked'");
    travalLlView = view;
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
    Fragment1 target = this.target;
    // The field is read into a local and then nulled, so a second call fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment1ConvenientBanner = null;
    target.fragment1Rev = null;
    target.fragment1Sv = null;
    target.fragmentHeader = null;
    target.fragment1HeaderLocation = null;
    target.fragment1HeaderScan = null;
    target.fragment1Ngv = null;
    target.fragment1Vtv = null;
    target.fragment1NewIv = null;
    target.fragment1LocationLl = null;
    target.fragment1Srf = null;

    // Removing the listeners drops the anonymous classes, each of which holds the fragment, so the
    // views no longer keep it reachable.
    fragment1HeaderScanView.setOnClickListener(null);
    fragment1HeaderScanView = null;
    gardenLlView.setOnClickListener(null);
    gardenLlView = null;
    healthCareLlView.setOnClickListener(null);
    healthCareLlView = null;
    allThingLlView.setOnClickListener(null);
    allThingLlView = null;
    travalLlView.setOnClickListener(null);
    travalLlView = null;
  }
}
