/*
 * Connects EquipmentReturnActivity's annotated fields to views found in the layout, and routes
 * taps on the back icon, region field and submit button to its onViewClicked. Each lookup throws
 * an exception naming the field if the id is absent or the view has another type. unbind clears
 * the fields and listeners, and it can run only once for each binding.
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

public class EquipmentReturnActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private EquipmentReturnActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view, as with the two view
   * fields below.
   */
  private View viewHeaderBackView;

  private View equipmentReturnEdt1View;

  private View equipmentReturnSubmitView;

  @UiThread
  public EquipmentReturnActivity_ViewBinding(EquipmentReturnActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentReturnActivity_ViewBinding(final EquipmentReturnActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // DebouncingOnClickListener ignores further taps until a posted reset runs on the main thread,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.equipmentReturnIv = Utils.findRequiredViewAsType(source, R.id.equipment_return_iv, "field 'equipmentReturnIv'", ImageView.class);
    target.equipmentReturnName = Utils.findRequiredViewAsType(source, R.id.equipment_return_name, "field 'equipmentReturnName'", TextView.class);
    target.equipmentReturnType = Utils.findRequiredViewAsType(source, R.id.equipment_return_type, "field 'equipmentReturnType'", TextView.class);
    target.equipmentReturnPrice = Utils.findRequiredViewAsType(source, R.id.equipment_return_price, "field 'equipmentReturnPrice'", TextView.class);
    target.equipmentReturnNum = Utils.findRequiredViewAsType(source, R.id.equipment_return_num, "field 'equipmentReturnNum'", TextView.class);
    target.equipmentReturnPhoneEdt = Utils.findRequiredViewAsType(source, R.id.equipment_return_phone_edt, "field 'equipmentReturnPhoneEdt'", EditText.class);
    target.equipmentReturnEdt2 = Utils.findRequiredViewAsType(source, R.id.equipment_return_edt2, "field 'equipmentReturnEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.equipment_return_edt1, "field 'equipmentReturnEdt1' and method 'onViewClicked'");
    target.equipmentReturnEdt1 = Utils.castView(view, R.id.equipment_return_edt1, "field 'equipmentReturnEdt1'", TextView.class);
    equipmentReturnEdt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; only its listener and a reference kept for unbind are
    // stored.
    view = Utils.findRequiredView(source, R.id.equipment_return_submit, "method 'onViewClicked'");
    equipmentReturnSubmitView = view;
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
    EquipmentReturnActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.equipmentReturnIv = null;
    target.equipmentReturnName = null;
    target.equipmentReturnType = null;
    target.equipmentReturnPrice = null;
    target.equipmentReturnNum = null;
    target.equipmentReturnPhoneEdt = null;
    target.equipmentReturnEdt2 = null;
    target.equipmentReturnEdt1 = null;

    // Listeners are removed as well, so the views no longer reach the activity through the
    // anonymous listeners.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    equipmentReturnEdt1View.setOnClickListener(null);
    equipmentReturnEdt1View = null;
    equipmentReturnSubmitView.setOnClickListener(null);
    equipmentReturnSubmitView = null;
  }
}
