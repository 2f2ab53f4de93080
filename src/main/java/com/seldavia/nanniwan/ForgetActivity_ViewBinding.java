/*
 * Binds the views of a ForgetActivity layout to that activity's fields and sends clicks on the
 * back icon, the get-code text and the submit view to target.onViewClicked. The constructor looks
 * up each view by id under the source view. It keeps the three clickable views here so unbind can
 * later detach their listeners. unbind clears the target's fields and these listeners, and it
 * works only once, because target is nulled on the first call.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View viewHeaderBackView;

  private View editForgetGetcodeView;

  private View editPhoneSubmitView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only labels that error.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView.
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener ignores a further click until the previous one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.editForgetPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editForgetPhone'", EditText.class);
    target.editForgetCode = Utils.findRequiredViewAsType(source, R.id.edit_forget_code, "field 'editForgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_forget_getcode, "field 'editForgetGetcode' and method 'onViewClicked'");
    target.editForgetGetcode = Utils.castView(view, R.id.edit_forget_getcode, "field 'editForgetGetcode'", TextView.class);
    editForgetGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view gets only a click handler and no activity field; it is kept solely so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.edit_phone_submit, "method 'onViewClicked'");
    editPhoneSubmitView = view;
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
    ForgetActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.editForgetPhone = null;
    target.editForgetCode = null;
    target.editForgetGetcode = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    editForgetGetcodeView.setOnClickListener(null);
    editForgetGetcodeView = null;
    editPhoneSubmitView.setOnClickListener(null);
    editPhoneSubmitView = null;
  }
}
