/*
 * Connects ReturnGoodsActivity's annotated fields to views in its layout and sends clicks on the
 * back icon and the submit button to onViewClicked. The constructor looks up each id under a root
 * view, casts the view to the field's type and stores it on the target. unbind reverses this by
 * nulling every field and removing both listeners. The target is held until unbind, which may run
 * only once.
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

public class ReturnGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private ReturnGoodsActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after it has
   * nulled that field.
   */
  private View viewHeaderBackView;

  private View returnGoodsSubmitView;

  @UiThread
  public ReturnGoodsActivity_ViewBinding(ReturnGoodsActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsActivity_ViewBinding(final ReturnGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // click method that need this view.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding the
    // click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.returnGoodsPlace = Utils.findRequiredViewAsType(source, R.id.return_goods_place, "field 'returnGoodsPlace'", TextView.class);
    target.returnGoodsPhone = Utils.findRequiredViewAsType(source, R.id.return_goods_phone, "field 'returnGoodsPhone'", TextView.class);
    target.returnGoodsAddress = Utils.findRequiredViewAsType(source, R.id.return_goods_address, "field 'returnGoodsAddress'", TextView.class);
    target.returnGoodsEdt1 = Utils.findRequiredViewAsType(source, R.id.return_goods_edt1, "field 'returnGoodsEdt1'", EditText.class);
    target.returnGoodsEdt2 = Utils.findRequiredViewAsType(source, R.id.return_goods_edt2, "field 'returnGoodsEdt2'", EditText.class);
    target.returnGoodsEdt3 = Utils.findRequiredViewAsType(source, R.id.return_goods_edt3, "field 'returnGoodsEdt3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.return_goods_submit, "field 'returnGoodsSubmit' and method 'onViewClicked'");
    target.returnGoodsSubmit = Utils.castView(view, R.id.return_goods_submit, "field 'returnGoodsSubmit'", TextView.class);
    returnGoodsSubmitView = view;
    // The submit button gets its own debounced listener, which routes to the same onViewClicked
    // switch as the back icon.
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
    ReturnGoodsActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.returnGoodsPlace = null;
    target.returnGoodsPhone = null;
    target.returnGoodsAddress = null;
    target.returnGoodsEdt1 = null;
    target.returnGoodsEdt2 = null;
    target.returnGoodsEdt3 = null;
    target.returnGoodsSubmit = null;

    // The listeners are removed through the saved views because the matching target fields were
    // nulled just above.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    returnGoodsSubmitView.setOnClickListener(null);
    returnGoodsSubmitView = null;
  }
}
