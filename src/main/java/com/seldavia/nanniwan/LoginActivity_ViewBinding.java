/*
 * Attaches LoginActivity's views and clicks for ButterKnife. The constructor looks up each id
 * under the source view and writes the typed views into the activity's fields. It also gives six
 * views a debounced listener that passes the tapped view to the one onViewClicked method, which
 * must tell them apart by id. unbind may run only once; afterwards the activity's fields are null
 * and no bound view keeps a listener.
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
 * Binds LoginActivity's fields and sends clicks on the get-code view, the two login-mode tabs,
 * the register and forgot-password links and the submit button to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind reads it to learn whether the bindings are
   * still in place.
   */
  private LoginActivity target;

  /**
   * The views that carry a click listener, kept so unbind can detach them.
   */
  private View loginGetcodeTvView;

  private View loginCodeLoginView;

  private View loginPwdLoginView;

  private View loginToRegisterView;

  private View loginQuistionView;

  private View loginSubmitTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view is not an
    // EditText; the quoted text names the field in that error.
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.loginCodeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'loginCodeEdt'", EditText.class);
    // The view is found and cast in two steps because it is needed both for the field and for the
    // listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.login_getcode_tv, "field 'loginGetcodeTv' and method 'onViewClicked'");
    target.loginGetcodeTv = Utils.castView(view, R.id.login_getcode_tv, "field 'loginGetcodeTv'", TextView.class);
    // Kept apart from target.loginGetcodeTv so unbind can still reach the view after it has nulled
    // the activity's fields.
    loginGetcodeTvView = view;
    // ButterKnife's debouncer shares one enabled flag across all its listeners. After a click,
    // further clicks on any debounced view are dropped until the flag is re-enabled on the next
    // main-loop turn, so a double tap on submit or get-code reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps the activity reachable
        // until unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_login, "field 'loginCodeLogin' and method 'onViewClicked'");
    target.loginCodeLogin = Utils.castView(view, R.id.login_code_login, "field 'loginCodeLogin'", TextView.class);
    loginCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_login, "field 'loginPwdLogin' and method 'onViewClicked'");
    target.loginPwdLogin = Utils.castView(view, R.id.login_pwd_login, "field 'loginPwdLogin'", TextView.class);
    loginPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register and forgot-password links get a listener but no field; findRequiredView still
    // throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.login_to_register, "method 'onViewClicked'");
    loginToRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_quistion, "method 'onViewClicked'");
    loginQuistionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit_tv, "field 'loginSubmitTv' and method 'onViewClicked'");
    target.loginSubmitTv = Utils.castView(view, R.id.login_submit_tv, "field 'loginSubmitTv'", TextView.class);
    loginSubmitTvView = view;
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
    // Read into a local so the fields can still be cleared after this.target has been nulled.
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEdt = null;
    target.loginCodeEdt = null;
    target.loginGetcodeTv = null;
    target.loginCodeLogin = null;
    target.loginPwdLogin = null;
    target.loginSubmitTv = null;

    // Detaching the listeners stops the views from holding the anonymous classes that reference
    // target.
    loginGetcodeTvView.setOnClickListener(null);
    loginGetcodeTvView = null;
    loginCodeLoginView.setOnClickListener(null);
    loginCodeLoginView = null;
    loginPwdLoginView.setOnClickListener(null);
    loginPwdLoginView = null;
    loginToRegisterView.setOnClickListener(null);
    loginToRegisterView = null;
    loginQuistionView.setOnClickListener(null);
    loginQuistionView = null;
    loginSubmitTvView.setOnClickListener(null);
    loginSubmitTvView = null;
  }
}
