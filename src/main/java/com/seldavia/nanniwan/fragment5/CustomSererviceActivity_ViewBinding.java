/*
 * Binds views of a CustomSererviceActivity layout to the activity's fields and sends clicks on six
 * of them to its onViewClicked method, then undoes all of it on unbind. The constructor looks up
 * each required view by id under the source view, casts it to the field's type, and stores it on
 * the target. For the six clickable views it also attaches a debouncing listener and keeps the
 * view in a private field. unbind clears the target's fields and detaches those six listeners; a
 * second call throws IllegalStateException.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class CustomSererviceActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the activity's fields; null here means the bindings are already
   * cleared.
   */
  private CustomSererviceActivity target;

  /**
   * The six View fields exist only so unbind can detach the click listeners later.
   */
  private View viewHeaderBackView;

  private View customSubmitView;

  private View saleAfterReturnView;

  private View saleAfterReturnMoneyView;

  /**
   * The add and minus views have no field in the target, so these two references are the only way
   * unbind can reach them.
   */
  private View saleAfterAddView;

  private View saleAfterMinusView;

  @UiThread
  public CustomSererviceActivity_ViewBinding(CustomSererviceActivity target) {
    // With only the activity given, the window's decor view is the search root, so ids are looked
    // up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomSererviceActivity_ViewBinding(final CustomSererviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and puts this description string in the error so
    // the missing field or method can be identified.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled on the main thread. Each handler passes the clicked view on, so onViewClicked
    // must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.orderGoodsContainer = Utils.findRequiredViewAsType(source, R.id.order_goods_container, "field 'orderGoodsContainer'", LinearLayout.class);
    target.customEdt = Utils.findRequiredViewAsType(source, R.id.custom_edt, "field 'customEdt'", EditText.class);
    target.customPrice = Utils.findRequiredViewAsType(source, R.id.custom_price, "field 'customPrice'", TextView.class);
    target.myOrderImg = Utils.findRequiredViewAsType(source, R.id.my_order_img, "field 'myOrderImg'", ImageView.class);
    target.saleAfterTitle = Utils.findRequiredViewAsType(source, R.id.sale_after_title, "field 'saleAfterTitle'", TextView.class);
    target.saleAfterPrice = Utils.findRequiredViewAsType(source, R.id.sale_after_price, "field 'saleAfterPrice'", TextView.class);
    target.saleAfterDeposit = Utils.findRequiredViewAsType(source, R.id.sale_after_deposit, "field 'saleAfterDeposit'", TextView.class);
    target.saleAfterDingjin = Utils.findRequiredViewAsType(source, R.id.sale_after_dingjin, "field 'saleAfterDingjin'", TextView.class);
    target.saleAfterNum = Utils.findRequiredViewAsType(source, R.id.sale_after_num, "field 'saleAfterNum'", TextView.class);
    target.myOrderCardetail = Utils.findRequiredViewAsType(source, R.id.my_order_cardetail, "field 'myOrderCardetail'", LinearLayout.class);
    target.saleAfterReturnAmount = Utils.findRequiredViewAsType(source, R.id.sale_after_return_amount, "field 'saleAfterReturnAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_submit, "field 'customSubmit' and method 'onViewClicked'");
    target.customSubmit = Utils.castView(view, R.id.custom_submit, "field 'customSubmit'", TextView.class);
    customSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saleAfterNum1 = Utils.findRequiredViewAsType(source, R.id.sale_after_num1, "field 'saleAfterNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sale_after_return, "field 'saleAfterReturn' and method 'onViewClicked'");
    target.saleAfterReturn = Utils.castView(view, R.id.sale_after_return, "field 'saleAfterReturn'", TextView.class);
    saleAfterReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_after_return_money, "field 'saleAfterReturnMoney' and method 'onViewClicked'");
    target.saleAfterReturnMoney = Utils.castView(view, R.id.sale_after_return_money, "field 'saleAfterReturnMoney'", TextView.class);
    saleAfterReturnMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is only wired for clicks, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.sale_after_add, "method 'onViewClicked'");
    saleAfterAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_after_minus, "method 'onViewClicked'");
    saleAfterMinusView = view;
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
    CustomSererviceActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails on the guard above.
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.orderGoodsContainer = null;
    target.customEdt = null;
    target.customPrice = null;
    target.myOrderImg = null;
    target.saleAfterTitle = null;
    target.saleAfterPrice = null;
    target.saleAfterDeposit = null;
    target.saleAfterDingjin = null;
    target.saleAfterNum = null;
    target.myOrderCardetail = null;
    target.saleAfterReturnAmount = null;
    target.customSubmit = null;
    target.saleAfterNum1 = null;
    target.saleAfterReturn = null;
    target.saleAfterReturnMoney = null;

    // Each anonymous listener captures the activity, so removing the listeners lets the views stop
    // referencing it.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    customSubmitView.setOnClickListener(null);
    customSubmitView = null;
    saleAfterReturnView.setOnClickListener(null);
    saleAfterReturnView = null;
    saleAfterReturnMoneyView.setOnClickListener(null);
    saleAfterReturnMoneyView = null;
    saleAfterAddView.setOnClickListener(null);
    saleAfterAddView = null;
    saleAfterMinusView.setOnClickListener(null);
    saleAfterMinusView = null;
  }
}
