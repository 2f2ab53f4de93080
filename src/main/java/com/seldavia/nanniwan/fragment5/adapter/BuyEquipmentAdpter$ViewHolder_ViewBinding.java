/*
 * Finds the five views of an equipment purchase row by id and assigns them to
 * BuyEquipmentAdpter.ViewHolder; unbind later sets the same five fields back to null. The binding
 * keeps the holder only until unbind, which clears it first so that any repeat call throws.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class BuyEquipmentAdpter$ViewHolder_ViewBinding implements Unbinder {
  private BuyEquipmentAdpter.ViewHolder target;

  @UiThread
  public BuyEquipmentAdpter$ViewHolder_ViewBinding(BuyEquipmentAdpter.ViewHolder target,
      View source) {
    this.target = target;

    // The checkbox must be a SmoothCheckBox and the rest TextViews; a missing id or a mismatched
    // type throws with the quoted field name in the message.
    target.buyEquipmentCb = Utils.findRequiredViewAsType(source, R.id.buy_equipment_cb, "field 'buyEquipmentCb'", SmoothCheckBox.class);
    target.buyEquipmentName = Utils.findRequiredViewAsType(source, R.id.buy_equipment_name, "field 'buyEquipmentName'", TextView.class);
    target.buyEquipmentNumber = Utils.findRequiredViewAsType(source, R.id.buy_equipment_number, "field 'buyEquipmentNumber'", TextView.class);
    target.buyEquipmentDays = Utils.findRequiredViewAsType(source, R.id.buy_equipment_days, "field 'buyEquipmentDays'", TextView.class);
    target.buyEquipmentItemStatue = Utils.findRequiredViewAsType(source, R.id.buy_equipment_item_statue, "field 'buyEquipmentItemStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyEquipmentAdpter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the row views.
    target.buyEquipmentCb = null;
    target.buyEquipmentName = null;
    target.buyEquipmentNumber = null;
    target.buyEquipmentDays = null;
    target.buyEquipmentItemStatue = null;
  }
}
