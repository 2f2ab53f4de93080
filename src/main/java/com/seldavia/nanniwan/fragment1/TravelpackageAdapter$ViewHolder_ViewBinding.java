/*
 * Connects the image, title and price views of a TravelpackageAdapter row holder to its fields,
 * then clears them in unbind. Each lookup inside source fails if the id is missing or the view has
 * the wrong type.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class TravelpackageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TravelpackageAdapter.ViewHolder target;

  @UiThread
  public TravelpackageAdapter$ViewHolder_ViewBinding(TravelpackageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.travelerPackageIv = Utils.findRequiredViewAsType(source, R.id.traveler_package_iv, "field 'travelerPackageIv'", ImageView.class);
    target.travelerPackageTitle = Utils.findRequiredViewAsType(source, R.id.traveler_package_title, "field 'travelerPackageTitle'", TextView.class);
    target.travelerPackagePrice = Utils.findRequiredViewAsType(source, R.id.traveler_package_price, "field 'travelerPackagePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelpackageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.travelerPackageIv = null;
    target.travelerPackageTitle = null;
    // The holder's view fields are null after this until the holder is bound again.
    target.travelerPackagePrice = null;
  }
}
