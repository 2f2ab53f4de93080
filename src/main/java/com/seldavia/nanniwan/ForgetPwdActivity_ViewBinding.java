/*
 * Binds the ForgetPwdActivity header views and its two password fields to the activity, and sends
 * clicks on the back icon and the submit view to onViewClicked. Lookups are by id under the source
 * view and fail if a view is missing or of the wrong type. The clickable views are kept so unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.seldavia.nanniwan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View viewHeaderBackView;

  private View forgetPwdSubmitView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Binds against the decor view, so setContentView must already have run; ForgetPwdActivity
    // calls ButterKnife.bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // Debounced so a double tap on the back icon does not call finish twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.forgetPwdNew = Utils.findRequiredViewAsType(source, R.id.forget_pwd_new, "field 'forgetPwdNew'", EditText.class);
    target.forgetPwdNewSure = Utils.findRequiredViewAsType(source, R.id.forget_pwd_new_sure, "field 'forgetPwdNewSure'", EditText.class);
    // The submit view has no activity field, only its click binding.
    view = Utils.findRequiredView(source, R.id.forget_pwd_submit, "method 'onViewClicked'");
    forgetPwdSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.forgetPwdNew = null;
    target.forgetPwdNewSure = null;

    // Detaching listeners releases their captured reference to the activity.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    forgetPwdSubmitView.setOnClickListener(null);
    forgetPwdSubmitView = null;
  }
}
