/*
 * Binds the phone-edit activity's eight view fields from a root view, and sends clicks on the
 * back, get-code and submit views to its onViewClicked. The clickable views are also kept here so
 * unbind can remove their listeners. unbind nulls every bound field and throws if called a second
 * time.
 */
package com.seldavia.nanniwan.fragment5;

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

import com.seldavia.nanniwan.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View viewHeaderBackView;

  private View getcodeView;

  private View submitView;

  /**
   * Searches the activity's whole window, so setContentView must run first; EditPhoneActivity
   * calls ButterKnife.bind right after it.
   */
  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once, naming the field in the quoted description, if the id is
   * missing from the layout or the view has another type.
   */
  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener ignores further clicks until the current one is handled. A fast
    // double tap on get-code therefore starts only one request and one countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    // The two input fields get no listener; the activity reads their text when a click is handled.
    target.editPhonePhone = Utils.findRequiredViewAsType(source, R.id.edit_phone_phone, "field 'editPhonePhone'", EditText.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_phone_getcode, "field 'editPhoneGetcode' and method 'onViewClicked'");
    target.editPhoneGetcode = Utils.castView(view, R.id.edit_phone_getcode, "field 'editPhoneGetcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone_submit, "field 'editPhoneSubmit' and method 'onViewClicked'");
    target.editPhoneSubmit = Utils.castView(view, R.id.edit_phone_submit, "field 'editPhoneSubmit'", TextView.class);
    submitView = view;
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
    EditPhoneActivity target = this.target;
    // Clearing this.target first is what makes a repeated unbind throw rather than null the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.editPhonePhone = null;
    target.editPhoneCode = null;
    target.editPhoneGetcode = null;
    target.editPhoneSubmit = null;

    // Detaching the listeners ends their hold on the activity, which each anonymous listener
    // captures.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
