/*
 * Copies the three views of a StarMeAdapter row (a round avatar, a name and a button text) into
 * the holder's fields, and sets them back to null in unbind. Each view must exist under the given
 * id with the right type. The target is dropped first, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarMeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StarMeAdapter.ViewHolder target;

  @UiThread
  public StarMeAdapter$ViewHolder_ViewBinding(StarMeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.myStarIcon = Utils.findRequiredViewAsType(source, R.id.my_star_icon, "field 'myStarIcon'", CircleImageView.class);
    target.myStarName = Utils.findRequiredViewAsType(source, R.id.my_star_name, "field 'myStarName'", TextView.class);
    target.myStarSubmit = Utils.findRequiredViewAsType(source, R.id.my_star_submit, "field 'myStarSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarMeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes this binding usable only once.
    this.target = null;

    target.myStarIcon = null;
    target.myStarName = null;
    target.myStarSubmit = null;
  }
}
