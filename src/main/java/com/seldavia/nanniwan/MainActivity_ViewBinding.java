/*
 * Connects a MainActivity to its layout. The two-argument constructor looks up each view by id
 * under the given root and stores it in the activity's fields. It also gives the five tab
 * containers click listeners that forward to target.onViewClicked. The tab containers are kept in
 * this object's own fields as well, so unbind can detach their listeners after the activity's
 * references are cleared. Construction must run on the UI thread before any use of those activity
 * fields; unbind reverses it once, and a second call throws.
 */
package com.seldavia.nanniwan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it already
   * ran.
   */
  private MainActivity target;

  /**
   * Kept apart from target.mainTab1Ll so the listener can still be removed in unbind after the
   * activity field is nulled; the same holds for the four fields below.
   */
  private View mainTab1LlView;

  private View mainTab2LlView;

  private View mainTab3LlView;

  private View mainTab4LlView;

  private View mainTab5LlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated type; the quoted text
    // names the field in that error.
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    target.shouyeIv = Utils.findRequiredViewAsType(source, R.id.shouye_iv, "field 'shouyeIv'", ImageView.class);
    target.shouyeTv = Utils.findRequiredViewAsType(source, R.id.shouye_tv, "field 'shouyeTv'", TextView.class);
    // Tab views are fetched as a plain View first because the same object is both cast into the
    // activity field and given the click listener; the description names both uses for the error
    // message.
    View view = Utils.findRequiredView(source, R.id.main_tab1_ll, "field 'mainTab1Ll' and method 'onViewClicked'");
    target.mainTab1Ll = Utils.castView(view, R.id.main_tab1_ll, "field 'mainTab1Ll'", LinearLayout.class);
    mainTab1LlView = view;
    // The debouncing listener suppresses rapid repeated clicks. Every tab routes to the same
    // onViewClicked, which must tell the tabs apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cooperativeIv = Utils.findRequiredViewAsType(source, R.id.cooperative_iv, "field 'cooperativeIv'", ImageView.class);
    target.cooperativeTv = Utils.findRequiredViewAsType(source, R.id.cooperative_tv, "field 'cooperativeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab2_ll, "field 'mainTab2Ll' and method 'onViewClicked'");
    target.mainTab2Ll = Utils.castView(view, R.id.main_tab2_ll, "field 'mainTab2Ll'", LinearLayout.class);
    mainTab2LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // messageIv is bound as BGABadgeImageView, so the layout must declare that type at this id or
    // binding fails.
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", BGABadgeImageView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab3_ll, "field 'mainTab3Ll' and method 'onViewClicked'");
    target.mainTab3Ll = Utils.castView(view, R.id.main_tab3_ll, "field 'mainTab3Ll'", LinearLayout.class);
    mainTab3LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gouwucheIv = Utils.findRequiredViewAsType(source, R.id.gouwuche_iv, "field 'gouwucheIv'", ImageView.class);
    target.gouwucheTv = Utils.findRequiredViewAsType(source, R.id.gouwuche_tv, "field 'gouwucheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab4_ll, "field 'mainTab4Ll' and method 'onViewClicked'");
    target.mainTab4Ll = Utils.castView(view, R.id.main_tab4_ll, "field 'mainTab4Ll'", LinearLayout.class);
    mainTab4LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mineIv'", ImageView.class);
    target.mineTv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_tab5_ll, "field 'mainTab5Ll' and method 'onViewClicked'");
    target.mainTab5Ll = Utils.castView(view, R.id.main_tab5_ll, "field 'mainTab5Ll'", LinearLayout.class);
    mainTab5LlView = view;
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
    MainActivity target = this.target;
    // Clearing target before nulling the fields means a second unbind finds null here and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragmentContainer = null;
    target.shouyeIv = null;
    target.shouyeTv = null;
    target.mainTab1Ll = null;
    target.cooperativeIv = null;
    target.cooperativeTv = null;
    target.mainTab2Ll = null;
    target.messageIv = null;
    target.messageTv = null;
    target.mainTab3Ll = null;
    target.gouwucheIv = null;
    target.gouwucheTv = null;
    target.mainTab4Ll = null;
    target.mineIv = null;
    target.mineTv = null;
    target.mainTab5Ll = null;

    // Removing each listener drops the anonymous listener's hold on the activity through target.
    mainTab1LlView.setOnClickListener(null);
    mainTab1LlView = null;
    mainTab2LlView.setOnClickListener(null);
    mainTab2LlView = null;
    mainTab3LlView.setOnClickListener(null);
    mainTab3LlView = null;
    mainTab4LlView.setOnClickListener(null);
    mainTab4LlView = null;
    mainTab5LlView.setOnClickListener(null);
    mainTab5LlView = null;
  }
}
