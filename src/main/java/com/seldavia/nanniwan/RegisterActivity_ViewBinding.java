/*
 * Attaches RegisterActivity's views and clicks for ButterKnife. The constructor looks up eight
 * views under the source view and writes them into the activity's fields. Four of them, the login
 * link, get-code, submit and privacy views, also get a debounced listener that forwards the tapped
 * view to onViewClicked, which branches by id. unbind clears the fields, then detaches and drops
 * those four listeners, and may run only once.
 */
package com.seldavia.nanniwan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RegisterActivity's fields and sends clicks on the get-code view, the login link, the
 * submit button and the privacy link to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; while it is set, the listeners below can still
   * reach the activity.
   */
  private RegisterActivity target;

  /**
   * The views that carry a click listener, kept so unbind can detach them.
   */
  private View registerToLoginView;

  private View registerGetcodeTvView;

  private View registerSubmitTvView;

  private View registerQuistionView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and castView then throws if the
    // view is not a TextView; both messages name the field and the method.
    view = Utils.findRequiredView(source, R.id.register_to_login, "field 'registerToLogin' and method 'onViewClicked'");
    target.registerToLogin = Utils.castView(view, R.id.register_to_login, "field 'registerToLogin'", TextView.class);
    // The raw view is kept here because unbind nulls target.registerToLogin before it detaches the
    // listener.
    registerToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone and code inputs only get fields; findRequiredViewAsType checks presence and type
    // in one call.
    target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
    target.registerCodeEdt = Utils.findRequiredViewAsType(source, R.id.register_code_edt, "field 'registerCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode_tv, "field 'registerGetcodeTv' and method 'onViewClicked'");
    target.registerGetcodeTv = Utils.castView(view, R.id.register_getcode_tv, "field 'registerGetcodeTv'", TextView.class);
    registerGetcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password and inviter inputs likewise carry no listener, so unbind has nothing to detach
    // for them.
    target.editPwdEdt = Utils.findRequiredViewAsType(source, R.id.edit_pwd_edt, "field 'editPwdEdt'", EditText.class);
    target.editInviterEdt = Utils.findRequiredViewAsType(source, R.id.edit_inviter_edt, "field 'editInviterEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_submit_tv, "field 'registerSubmitTv' and method 'onViewClicked'");
    target.registerSubmitTv = Utils.castView(view, R.id.register_submit_tv, "field 'registerSubmitTv'", TextView.class);
    registerSubmitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the other clickable views: a field, a kept view and a listener that passes
    // p0, the clicked view, so onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.register_quistion, "field 'registerQuistion' and method 'onViewClicked'");
    target.registerQuistion = Utils.castView(view, R.id.register_quistion, "field 'registerQuistion'", TextView.class);
    registerQuistionView = view;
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
    // The local copy lets the fields be cleared after this.target is already null.
    RegisterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerToLogin = null;
    target.registerPhoneEdt = null;
    target.registerCodeEdt = null;
    target.registerGetcodeTv = null;
    target.editPwdEdt = null;
    target.editInviterEdt = null;
    target.registerSubmitTv = null;
    target.registerQuistion = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // target.
    registerToLoginView.setOnClickListener(null);
    // Dropping the kept views also frees them from this binding object.
    registerToLoginView = null;
    registerGetcodeTvView.setOnClickListener(null);
    registerGetcodeTvView = null;
    registerSubmitTvView.setOnClickListener(null);
    registerSubmitTvView = null;
    registerQuistionView.setOnClickListener(null);
    registerQuistionView = null;
  }
}
