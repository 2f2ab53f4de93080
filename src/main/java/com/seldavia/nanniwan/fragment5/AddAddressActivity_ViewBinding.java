/*
 * Binds an AddAddressActivity to its layout: the constructor finds each view by id, stores it in
 * the activity's fields, and sends clicks on the back icon, the province row, the street row and
 * the save button to the activity's onViewClicked. unbind undoes both. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Every lookup is required, so binding has to run after the layout is set, and unbind may run only
 * once per binding.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.suke.widget.SwitchButton;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AddAddressActivity target;

  /**
   * Clickable views are kept here as well as in the activity's fields, so unbind can still detach
   * their listeners after those fields are cleared.
   */
  private View viewHeaderBackView;

  private View addAddressProvinceLlView;

  private View addAddressStreetLlView;

  private View saveAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description if the id is absent from
    // the layout, so a renamed or removed view fails at bind time instead of showing up later as a
    // null field.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener drops any click, on this or another debounced view, that
    // arrives before the main thread has run the re-enable posted after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.addAddressNameEdt = Utils.findRequiredViewAsType(source, R.id.add_address_name_edt, "field 'addAddressNameEdt'", EditText.class);
    target.addAddressName = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'addAddressName'", LinearLayout.class);
    target.addAddressPhoneEdt = Utils.findRequiredViewAsType(source, R.id.add_address_phone_edt, "field 'addAddressPhoneEdt'", EditText.class);
    target.addAddressPhoneLl = Utils.findRequiredViewAsType(source, R.id.add_address_phone_ll, "field 'addAddressPhoneLl'", LinearLayout.class);
    target.addAddressProvinceTv = Utils.findRequiredViewAsType(source, R.id.add_address_province_tv, "field 'addAddressProvinceTv'", TextView.class);
    // castView checks the found view against LinearLayout and fails with this description if the
    // type in the layout differs.
    view = Utils.findRequiredView(source, R.id.add_address_province_ll, "field 'addAddressProvinceLl' and method 'onViewClicked'");
    target.addAddressProvinceLl = Utils.castView(view, R.id.add_address_province_ll, "field 'addAddressProvinceLl'", LinearLayout.class);
    addAddressProvinceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAddressStreetTv = Utils.findRequiredViewAsType(source, R.id.add_address_street_tv, "field 'addAddressStreetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address_street_ll, "field 'addAddressStreetLl' and method 'onViewClicked'");
    target.addAddressStreetLl = Utils.castView(view, R.id.add_address_street_ll, "field 'addAddressStreetLl'", LinearLayout.class);
    addAddressStreetLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAddressDetailEdt = Utils.findRequiredViewAsType(source, R.id.add_address_detail_edt, "field 'addAddressDetailEdt'", EditText.class);
    target.addAddressDefault = Utils.findRequiredViewAsType(source, R.id.add_address_default, "field 'addAddressDefault'", SwitchButton.class);
    // The save button is looked up only for its click. The activity has no field for it, so unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.save_address, "method 'onViewClicked'");
    saveAddressView = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws here, before any listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.addAddressNameEdt = null;
    target.addAddressName = null;
    target.addAddressPhoneEdt = null;
    target.addAddressPhoneLl = null;
    target.addAddressProvinceTv = null;
    target.addAddressProvinceLl = null;
    target.addAddressStreetTv = null;
    target.addAddressStreetLl = null;
    target.addAddressDetailEdt = null;
    target.addAddressDefault = null;

    // Nulling the listeners drops the anonymous listeners' hold on the activity, so views that
    // outlive the binding no longer keep it alive.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    addAddressProvinceLlView.setOnClickListener(null);
    addAddressProvinceLlView = null;
    addAddressStreetLlView.setOnClickListener(null);
    addAddressStreetLlView = null;
    saveAddressView.setOnClickListener(null);
    saveAddressView = null;
  }
}
