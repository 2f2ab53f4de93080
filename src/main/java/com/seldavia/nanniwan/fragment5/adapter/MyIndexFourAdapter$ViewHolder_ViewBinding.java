/*
 * Connects the five view fields of the message-list row holder to the views of one inflated row,
 * and later clears them. The constructor looks each view up by resource id and casts it to the
 * field's type. unbind drops its holder reference before nulling the fields, so it can run only
 * once per binding.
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

public class MyIndexFourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyIndexFourAdapter.ViewHolder target;

  @UiThread
  public MyIndexFourAdapter$ViewHolder_ViewBinding(MyIndexFourAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the row layout lacks the id or
    // holds a different view class, so the layout and these fields must be changed together.
    target.messageUserIcon = Utils.findRequiredViewAsType(source, R.id.message_user_icon, "field 'messageUserIcon'", CircleImageView.class);
    target.messageUsernick = Utils.findRequiredViewAsType(source, R.id.message_usernick, "field 'messageUsernick'", TextView.class);
    target.messageAddTime = Utils.findRequiredViewAsType(source, R.id.message_add_time, "field 'messageAddTime'", TextView.class);
    target.messageDelete = Utils.findRequiredViewAsType(source, R.id.message_delete, "field 'messageDelete'", TextView.class);
    target.messageContentTv = Utils.findRequiredViewAsType(source, R.id.message_content_tv, "field 'messageContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndexFourAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and fails here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageUserIcon = null;
    target.messageUsernick = null;
    target.messageAddTime = null;
    target.messageDelete = null;
    target.messageContentTv = null;
  }
}
