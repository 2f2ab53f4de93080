/*
 * Fills the seven row views of a CooperativeAdapter.ViewHolder from one item layout. The
 * constructor looks up each view by id and assigns it to the holder. unbind nulls them all, and it
 * works only once. No listeners are set here, because the adapter attaches the click handler
 * itself each time a row is bound.
 */
package com.seldavia.nanniwan.fragment2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CooperativeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CooperativeAdapter.ViewHolder target;

  @UiThread
  public CooperativeAdapter$ViewHolder_ViewBinding(CooperativeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout without one of these ids, or with the wrong view
    // type, fails as soon as a holder is created.
    target.cooperativeProductIcon = Utils.findRequiredViewAsType(source, R.id.cooperative_product_icon, "field 'cooperativeProductIcon'", ImageView.class);
    target.cooperativeNum = Utils.findRequiredViewAsType(source, R.id.cooperative_num, "field 'cooperativeNum'", TextView.class);
    target.cooperativeDistance = Utils.findRequiredViewAsType(source, R.id.cooperative_distance, "field 'cooperativeDistance'", TextView.class);
    target.cooperativeIWant = Utils.findRequiredViewAsType(source, R.id.cooperative_i_want, "field 'cooperativeIWant'", TextView.class);
    // The user icon must be a CircleImageView, not a plain ImageView.
    target.cooperativeUserIcon = Utils.findRequiredViewAsType(source, R.id.cooperative_user_icon, "field 'cooperativeUserIcon'", CircleImageView.class);
    target.cooperativeUserName = Utils.findRequiredViewAsType(source, R.id.cooperative_user_name, "field 'cooperativeUserName'", TextView.class);
    target.cooperativeShuliang = Utils.findRequiredViewAsType(source, R.id.cooperative_shuliang, "field 'cooperativeShuliang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperativeAdapter.ViewHolder target = this.target;
    // Throws on a second call because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cooperativeProductIcon = null;
    target.cooperativeNum = null;
    target.cooperativeDistance = null;
    target.cooperativeIWant = null;
    target.cooperativeUserIcon = null;
    target.cooperativeUserName = null;
    target.cooperativeShuliang = null;
  }
}
