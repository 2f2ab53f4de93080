/*
 * Connects the dialog's annotated fields to views found under a source view and sends taps on
 * eight of them to onViewClicked. Each clickable view is also kept in a field here so unbind can
 * remove its listener. Required lookups throw an error naming the field when an id is missing or
 * has the wrong view type, so every id must exist in the layout. unbind nulls the target's fields
 * and listeners, and works only once.
 */
package com.seldavia.nanniwan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class CommodityDetailsDialog_ViewBinding implements Unbinder {
  private CommodityDetailsDialog target;

  /**
   * Kept apart from the target's typed fields so unbind can still reach and detach these listeners
   * after nulling the target's fields.
   */
  private View dialogCancleView;
  private View dialogMinView;
  private View dialogAddView;
  private View dialogShareView;
  private View dialogKefuView;
  private View dialogStarLlView;
  private View dialogAddToCartView;
  private View dialogBuyView;

  @UiThread
  public CommodityDetailsDialog_ViewBinding(CommodityDetailsDialog target) {
    // Uses the dialog window's decor view as the search root; the dialog itself binds against its
    // inflated content view through the two-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsDialog_ViewBinding(CommodityDetailsDialog target, View source) {
    this.target = target;

    // The field-name text is used only in the error raised when the id is absent or the view is
    // not an ImageView.
    target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
    target.dialogPrice = Utils.findRequiredViewAsType(source, R.id.dialog_price, "field 'dialogPrice'", TextView.class);
    target.dialogNum = Utils.findRequiredViewAsType(source, R.id.dialog_num, "field 'dialogNum'", TextView.class);
    View view;
    // Clickable views are found untyped first so the same view can be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.dialog_cancle, "field 'dialogCancle' and method 'onViewClicked'");
    target.dialogCancle = Utils.castView(view, R.id.dialog_cancle, "field 'dialogCancle'", ImageView.class);
    dialogCancleView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on buy or add to cart reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
    target.dialogShopNum = Utils.findRequiredViewAsType(source, R.id.dialog_shop_num, "field 'dialogShopNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_min, "field 'dialogMin' and method 'onViewClicked'");
    target.dialogMin = Utils.castView(view, R.id.dialog_min, "field 'dialogMin'", TextView.class);
    dialogMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTotalNum = Utils.findRequiredViewAsType(source, R.id.dialog_total_num, "field 'dialogTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_add, "field 'dialogAdd' and method 'onViewClicked'");
    target.dialogAdd = Utils.castView(view, R.id.dialog_add, "field 'dialogAdd'", TextView.class);
    dialogAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share, "field 'dialogShare' and method 'onViewClicked'");
    target.dialogShare = Utils.castView(view, R.id.dialog_share, "field 'dialogShare'", LinearLayout.class);
    dialogShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_kefu, "field 'dialogKefu' and method 'onViewClicked'");
    target.dialogKefu = Utils.castView(view, R.id.dialog_kefu, "field 'dialogKefu'", LinearLayout.class);
    dialogKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogStar = Utils.findRequiredViewAsType(source, R.id.dialog_star, "field 'dialogStar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_star_ll, "field 'dialogStarLl' and method 'onViewClicked'");
    target.dialogStarLl = Utils.castView(view, R.id.dialog_star_ll, "field 'dialogStarLl'", LinearLayout.class);
    dialogStarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_add_to_cart, "field 'dialogAddToCart' and method 'onViewClicked'");
    target.dialogAddToCart = Utils.castView(view, R.id.dialog_add_to_cart, "field 'dialogAddToCart'", TextView.class);
    dialogAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_buy, "field 'dialogBuy' and method 'onViewClicked'");
    target.dialogBuy = Utils.castView(view, R.id.dialog_buy, "field 'dialogBuy'", TextView.class);
    dialogBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commodityDetailsBottomTab = Utils.findRequiredViewAsType(source, R.id.commodity_details_bottom_tab, "field 'commodityDetailsBottomTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsDialog target = this.target;
    // A second call finds target already null and throws here, so the views are not touched twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the dialog stops referring to its views.
    target.dialogIcon = null;
    target.dialogPrice = null;
    target.dialogNum = null;
    target.dialogCancle = null;
    target.itemContainer = null;
    target.dialogShopNum = null;
    target.dialogMin = null;
    target.dialogTotalNum = null;
    target.dialogAdd = null;
    target.dialogShare = null;
    target.dialogKefu = null;
    target.dialogStar = null;
    target.dialogStarLl = null;
    target.dialogAddToCart = null;
    target.dialogBuy = null;
    target.commodityDetailsBottomTab = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // through this binding to the dialog.
    dialogCancleView.setOnClickListener(null);
    dialogCancleView = null;
    dialogMinView.setOnClickListener(null);
    dialogMinView = null;
    dialogAddView.setOnClickListener(null);
    dialogAddView = null;
    dialogShareView.setOnClickListener(null);
    dialogShareView = null;
    dialogKefuView.setOnClickListener(null);
    dialogKefuView = null;
    dialogStarLlView.setOnClickListener(null);
    dialogStarLlView = null;
    dialogAddToCartView.setOnClickListener(null);
    dialogAddToCartView = null;
    dialogBuyView.setOnClickListener(null);
    dialogBuyView = null;
  }
}
