/*
 * Binds a MeStarAdapter row holder to its round avatar image and two TextViews by id, and clears
 * them on unbind, which may run only once.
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

public class MeStarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeStarAdapter.ViewHolder target;

  @UiThread
  public MeStarAdapter$ViewHolder_ViewBinding(MeStarAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or this lookup throws naming myStarIcon.
    target.myStarIcon = Utils.findRequiredViewAsType(source, R.id.my_star_icon, "field 'myStarIcon'", CircleImageView.class);
    target.myStarName = Utils.findRequiredViewAsType(source, R.id.my_star_name, "field 'myStarName'", TextView.class);
    target.myStarSubmit = Utils.findRequiredViewAsType(source, R.id.my_star_submit, "field 'myStarSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeStarAdapter.ViewHolder target = this.target;
    // target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myStarIcon = null;
    target.myStarName = null;
    target.myStarSubmit = null;
  }
}
