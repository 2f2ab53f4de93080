/*
 * Puts the three text views of an address row into a ChooseAddressAdapter.ViewHolder and later
 * clears them. The constructor finds each view by id inside the row and stores it in the holder.
 * unbind sets those fields back to null and may run only once per binding.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class ChooseAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressAdapter.ViewHolder target;

  @UiThread
  public ChooseAddressAdapter$ViewHolder_ViewBinding(ChooseAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id, or if the view is not a
    // TextView, so a layout change fails at bind time rather than leaving a null field.
    target.chooseAddressName = Utils.findRequiredViewAsType(source, R.id.choose_address_name, "field 'chooseAddressName'", TextView.class);
    target.chooseAddressPhone = Utils.findRequiredViewAsType(source, R.id.choose_address_phone, "field 'chooseAddressPhone'", TextView.class);
    target.chooseAddressTv = Utils.findRequiredViewAsType(source, R.id.choose_address_tv, "field 'chooseAddressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressAdapter.ViewHolder target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAddressName = null;
    target.chooseAddressPhone = null;
    target.chooseAddressTv = null;
  }
}
