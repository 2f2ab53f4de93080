/*
 * Connects a message row's holder to its row views: the constructor finds each of the five views
 * by id inside the row's root view and stores it in the matching holder field, and unbind clears
 * those fields again. Each binding can be unbound only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OtherMessageAdatper$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is null once unbind has run, which is how a second unbind
   * is detected.
   */
  private OtherMessageAdatper.ViewHolder target;

  @UiThread
  public OtherMessageAdatper$ViewHolder_ViewBinding(OtherMessageAdatper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field text if the id is missing or the
    // view has another type.
    target.messageUserIcon = Utils.findRequiredViewAsType(source, R.id.message_user_icon, "field 'messageUserIcon'", CircleImageView.class);
    target.messageUsernick = Utils.findRequiredViewAsType(source, R.id.message_usernick, "field 'messageUsernick'", TextView.class);
    target.messageAddTime = Utils.findRequiredViewAsType(source, R.id.message_add_time, "field 'messageAddTime'", TextView.class);
    target.messageDelete = Utils.findRequiredViewAsType(source, R.id.message_delete, "field 'messageDelete'", TextView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMessageAdatper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUserIcon = null;
    target.messageUsernick = null;
    target.messageAddTime = null;
    target.messageDelete = null;
    target.messageContentTv = null;
  }
}
