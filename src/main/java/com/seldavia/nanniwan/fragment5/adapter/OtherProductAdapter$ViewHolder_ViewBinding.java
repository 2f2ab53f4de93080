/*
 * Copies the four views of an OtherProductAdapter row into the holder's fields and later clears
 * them. The constructor finds each view by its id under the row view and casts it to the field's
 * widget type. unbind can run only once, because the stored target is set to null and a second
 * call fails the null check and throws.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class OtherProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherProductAdapter.ViewHolder target;

  @UiThread
  public OtherProductAdapter$ViewHolder_ViewBinding(OtherProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is the text used in the error raised when the id is missing or the
    // view has another type.
    target.otherProductIcon = Utils.findRequiredViewAsType(source, R.id.other_product_icon, "field 'otherProductIcon'", ImageView.class);
    target.otherProductName = Utils.findRequiredViewAsType(source, R.id.other_product_name, "field 'otherProductName'", TextView.class);
    target.otherProductIwant = Utils.findRequiredViewAsType(source, R.id.other_product_iwant, "field 'otherProductIwant'", TextView.class);
    target.otherProductNum = Utils.findRequiredViewAsType(source, R.id.other_product_num, "field 'otherProductNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind stops at the null check and never
    // touches the holder again.
    this.target = null;

    target.otherProductIcon = null;
    target.otherProductName = null;
    target.otherProductIwant = null;
    target.otherProductNum = null;
  }
}
