/*
 * Connects Fragment5 to the view it inflated. Fifteen views become fields of the fragment, and
 * sixteen views get a debounced listener that passes the tapped view to one onViewClicked, which
 * has to branch on its id. Only the coupon text is both a field and a click target; the other
 * fifteen click targets are held solely here. unbind clears the target, then every field, then
 * every listener, and throws on a second call. There is no decor-view constructor, so source must
 * be the root the fragment's views live under.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.seldavia.nanniwan.R;

/**
 * Binds Fragment5's header, balance and badge views from the inflated layout and sends clicks on
 * its sixteen entries to onViewClicked. Fragment style: bound with ButterKnife.bind(this, view).
 */
public class Fragment5_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its
   * already-cleared flag.
   */
  private Fragment5 target;

  /**
   * The views that carry a click listener, kept so unbind can detach them.
   */
  private View fragment5CouponTvView;

  /**
   * None of the fifteen click-only views from here down is a field of Fragment5, so each of these
   * references is the only one unbind can use to reach its view.
   */
  private View imgShezhiView;

  private View fragment5UserinfoView;

  private View fragment5ShareView;

  private View fragment5MyMainView;

  private View fragment5EquitmentLlView;

  private View fragment5FoodStampsView;

  private View fragment5PendingPaymentLlView;

  private View fragment5MoreOrderView;

  private View fragment5PendingDeliveryLlView;

  private View fraggment5PendingGetLlView;

  private View fragment5PendingCommentLlView;

  private View fragment5PendingOverLlView;

  private View fragment5CollectionView;

  private View fragment5StarView;

  private View fragment5RechargeView;

  /**
   * target is final because all sixteen anonymous listeners capture it. Lookups run top to bottom,
   * so a missing id or a wrong type throws after the earlier fields and listeners are already
   * attached.
   */
  @UiThread
  public Fragment5_ViewBinding(final Fragment5 target, View source) {
    this.target = target;

    // Reused for each click target. Every block stores it in its own field before the next lookup
    // overwrites it.
    View view;
    // Plain fields come from findRequiredViewAsType, which finds and casts in one step and throws
    // if the id is absent or the type differs.
    target.fragment5Username = Utils.findRequiredViewAsType(source, R.id.fragment5_username, "field 'fragment5Username'", TextView.class);
    target.fragmentPointTv = Utils.findRequiredViewAsType(source, R.id.fragment5_point_tv, "field 'fragmentPointTv'", TextView.class);
    // BGABadgeImageView is the badge-capable image view; this binding only assigns the badge
    // fields and sets no badge itself.
    target.fragment5MyMainIv = Utils.findRequiredViewAsType(source, R.id.fragment5_my_main_iv, "field 'fragment5MyMainIv'", BGABadgeImageView.class);
    target.fragment5EquipmentTv = Utils.findRequiredViewAsType(source, R.id.fragment5_equipment_tv, "field 'fragment5EquipmentTv'", TextView.class);
    target.fragment5FoodStampsTv = Utils.findRequiredViewAsType(source, R.id.fragment5_food_stamps_tv, "field 'fragment5FoodStampsTv'", TextView.class);
    // The coupon text is both a field and a click target. It is found as a View and cast for the
    // field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment5_coupon_tv, "field 'fragment5CouponTv' and method 'onViewClicked'");
    target.fragment5CouponTv = Utils.castView(view, R.id.fragment5_coupon_tv, "field 'fragment5CouponTv'", TextView.class);
    fragment5CouponTvView = view;
    // Each listener forwards p0, the clicked view, so onViewClicked sees which of the sixteen
    // entries was tapped. The debouncing base class ignores further taps on any debounced view
    // until the main thread runs its posted re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment5PendingPaymentIv = Utils.findRequiredViewAsType(source, R.id.fragment5_pending_payment_iv, "field 'fragment5PendingPaymentIv'", BGABadgeImageView.class);
    target.fragment5PendingDeliveryIv = Utils.findRequiredViewAsType(source, R.id.fragment5_pending_delivery_iv, "field 'fragment5PendingDeliveryIv'", BGABadgeImageView.class);
    target.fragment5PendingGetIv = Utils.findRequiredViewAsType(source, R.id.fragment5_pending_get_iv, "field 'fragment5PendingGetIv'", BGABadgeImageView.class);
    target.fragment5PendingCommentIv = Utils.findRequiredViewAsType(source, R.id.fragment5_pending_comment_iv, "field 'fragment5PendingCommentIv'", BGABadgeImageView.class);
    target.fragment5PendingOverIv = Utils.findRequiredViewAsType(source, R.id.fragment5_pending_over_iv, "field 'fragment5PendingOverIv'", BGABadgeImageView.class);
    target.fragment5CollectionIv = Utils.findRequiredViewAsType(source, R.id.fragment5_collection_iv, "field 'fragment5CollectionIv'", BGABadgeImageView.class);
    // The SwipeRefreshLayout is bound as a field only; no refresh listener is set here.
    target.fragment5Srf = Utils.findRequiredViewAsType(source, R.id.fragment5_srf, "field 'fragment5Srf'", SwipeRefreshLayout.class);
    target.fragment5StarIv = Utils.findRequiredViewAsType(source, R.id.fragment5_star_iv, "field 'fragment5StarIv'", BGABadgeImageView.class);
    // circleuser is cast only to ImageView, so any ImageView subclass in the layout passes.
    target.circleuser = Utils.findRequiredViewAsType(source, R.id.circleuser, "field 'circleuser'", ImageView.class);
    // The description string names only the method, and it is what the thrown message reports if
    // img_shezhi is missing.
    view = Utils.findRequiredView(source, R.id.img_shezhi, "method 'onViewClicked'");
    imgShezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_userinfo, "method 'onViewClicked'");
    fragment5UserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share and the entries that follow are wired identically, with only the id and the holding
    // field differing. A new entry needs a lookup, a field and a matching detach in unbind.
    view = Utils.findRequiredView(source, R.id.fragment5_share, "method 'onViewClicked'");
    fragment5ShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_my_main, "method 'onViewClicked'");
    fragment5MyMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_equitment_ll, "method 'onViewClicked'");
    fragment5EquitmentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_food_stamps, "method 'onViewClicked'");
    fragment5FoodStampsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five pending-order rows (payment, delivery, get, comment, over) each get a listener
    // here, while their badge images above are bound as separate fields.
    view = Utils.findRequiredView(source, R.id.fragment5_pending_payment_ll, "method 'onViewClicked'");
    fragment5PendingPaymentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment5_more_order sits between the pending rows but is wired the same way.
    view = Utils.findRequiredView(source, R.id.fragment5_more_order, "method 'onViewClicked'");
    fragment5MoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_pending_delivery_ll, "method 'onViewClicked'");
    fragment5PendingDeliveryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fraggment5_pending_get_ll, "method 'onViewClicked'");
    fraggment5PendingGetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_pending_comment_ll, "method 'onViewClicked'");
    fragment5PendingCommentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_pending_over_ll, "method 'onViewClicked'");
    fragment5PendingOverLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_collection, "method 'onViewClicked'");
    fragment5CollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment5_star, "method 'onViewClicked'");
    fragment5StarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fragment5_recharge is the last lookup, so if it is absent every other field and listener has
    // already been set when the constructor throws.
    view = Utils.findRequiredView(source, R.id.fragment5_recharge, "method 'onViewClicked'");
    fragment5RechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, on the UI thread, after the constructor has completed. A constructor that threw
   * returns no binding to unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment5 target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fifteen fields are nulled in the order they were bound. Any Fragment5 code that reads
    // them after unbind, such as a callback that arrives later, gets null.
    target.fragment5Username = null;
    target.fragmentPointTv = null;
    target.fragment5MyMainIv = null;
    target.fragment5EquipmentTv = null;
    target.fragment5FoodStampsTv = null;
    target.fragment5CouponTv = null;
    target.fragment5PendingPaymentIv = null;
    target.fragment5PendingDeliveryIv = null;
    target.fragment5PendingGetIv = null;
    target.fragment5PendingCommentIv = null;
    target.fragment5PendingOverIv = null;
    target.fragment5CollectionIv = null;
    target.fragment5Srf = null;
    target.fragment5StarIv = null;
    target.circleuser = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // target.
    fragment5CouponTvView.setOnClickListener(null);
    // The reference is dropped only after the detach above; nulling it alone would leave the
    // listener on the view.
    fragment5CouponTvView = null;
    imgShezhiView.setOnClickListener(null);
    imgShezhiView = null;
    fragment5UserinfoView.setOnClickListener(null);
    fragment5UserinfoView = null;
    fragment5ShareView.setOnClickListener(null);
    fragment5ShareView = null;
    fragment5MyMainView.setOnClickListener(null);
    fragment5MyMainView = null;
    fragment5EquitmentLlView.setOnClickListener(null);
    fragment5EquitmentLlView = null;
    fragment5FoodStampsView.setOnClickListener(null);
    fragment5FoodStampsView = null;
    fragment5PendingPaymentLlView.setOnClickListener(null);
    fragment5PendingPaymentLlView = null;
    fragment5MoreOrderView.setOnClickListener(null);
    fragment5MoreOrderView = null;
    fragment5PendingDeliveryLlView.setOnClickListener(null);
    fragment5PendingDeliveryLlView = null;
    fraggment5PendingGetLlView.setOnClickListener(null);
    fraggment5PendingGetLlView = null;
    fragment5PendingCommentLlView.setOnClickListener(null);
    fragment5PendingCommentLlView = null;
    fragment5PendingOverLlView.setOnClickListener(null);
    fragment5PendingOverLlView = null;
    fragment5CollectionView.setOnClickListener(null);
    fragment5CollectionView = null;
    fragment5StarView.setOnClickListener(null);
    fragment5StarView = null;
    // These sixteen detaches match the sixteen listeners set in the constructor. A click target
    // added without a line here keeps its listener, and the captured fragment, attached.
    fragment5RechargeView.setOnClickListener(null);
    fragment5RechargeView = null;
  }
}
