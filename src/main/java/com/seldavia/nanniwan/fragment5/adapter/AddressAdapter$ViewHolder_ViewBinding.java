/*
 * Looks up the seven row views of an address list item by resource id and stores them in the
 * matching fields of AddressAdapter.ViewHolder. Unbind nulls the same fields again. The
 * constructor and unbind work as a pair on one target: construction fills every field, and unbind
 * drops the target, so a second unbind fails.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class; the quoted field name appears in that exception's message.
    target.addressItemName = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'addressItemName'", TextView.class);
    target.addressItemPhone = Utils.findRequiredViewAsType(source, R.id.address_item_phone, "field 'addressItemPhone'", TextView.class);
    target.addressItemAddress = Utils.findRequiredViewAsType(source, R.id.address_item_address, "field 'addressItemAddress'", TextView.class);
    target.addressSck = Utils.findRequiredViewAsType(source, R.id.address_sck, "field 'addressSck'", SmoothCheckBox.class);
    target.addressItemEditLl = Utils.findRequiredViewAsType(source, R.id.address_item_edit_ll, "field 'addressItemEditLl'", LinearLayout.class);
    target.addressItemDeleteLl = Utils.findRequiredViewAsType(source, R.id.address_item_delete_ll, "field 'addressItemDeleteLl'", LinearLayout.class);
    target.addressIsdefault = Utils.findRequiredViewAsType(source, R.id.address_isdefault, "field 'addressIsdefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A cleared target marks this binding as spent, so calling unbind twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row views once the binding is
    // released.
    target.addressItemName = null;
    target.addressItemPhone = null;
    target.addressItemAddress = null;
    target.addressSck = null;
    target.addressItemEditLl = null;
    target.addressItemDeleteLl = null;
    target.addressIsdefault = null;
  }
}
