/*
 * Connects an EquipmentCenterRcvAdapter row holder to the four TextViews of its item layout, and
 * later detaches them. The constructor looks up each view by id under the source view and stores
 * it in the holder's field. unbind drops those references, and it can run only once.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class EquipmentCenterRcvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EquipmentCenterRcvAdapter.ViewHolder target;

  @UiThread
  public EquipmentCenterRcvAdapter$ViewHolder_ViewBinding(EquipmentCenterRcvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.equipmentCenterName = Utils.findRequiredViewAsType(source, R.id.equipment_center_name, "field 'equipmentCenterName'", TextView.class);
    target.equipmentCenterNumber = Utils.findRequiredViewAsType(source, R.id.equipment_center_number, "field 'equipmentCenterNumber'", TextView.class);
    target.equipmentCenterDays = Utils.findRequiredViewAsType(source, R.id.equipment_center_days, "field 'equipmentCenterDays'", TextView.class);
    target.equipmentCenterItemStatue = Utils.findRequiredViewAsType(source, R.id.equipment_center_item_statue, "field 'equipmentCenterItemStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentCenterRcvAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so a second unbind on the same binding always ends
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equipmentCenterName = null;
    target.equipmentCenterNumber = null;
    target.equipmentCenterDays = null;
    target.equipmentCenterItemStatue = null;
  }
}
