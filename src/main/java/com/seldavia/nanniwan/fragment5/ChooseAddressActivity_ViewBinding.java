/*
 * Links each field of a ChooseAddressActivity to its view in the layout and sends clicks on the
 * back and add views to onViewClicked. The constructor finds and type-checks every view, and
 * unbind later reverses this. Only the two clickable views are kept in private fields, so that
 * unbind can detach their listeners.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  private View viewHeaderBackView;

  private View chooseAddressAddView;

  /**
   * With no root view given, lookups search the activity window's decor view, so the content view
   * must already be set.
   */
  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and castView throws if the view is not an ImageView;
    // the text passed in names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener merges rapid repeated taps into one, so a double tap cannot finish
    // the screen or open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these views is only assigned to a field and gets no listener.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.chooseAddressFrv = Utils.findRequiredViewAsType(source, R.id.choose_address_frv, "field 'chooseAddressFrv'", FamiliarRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_address_add, "field 'chooseAddressAdd' and method 'onViewClicked'");
    target.chooseAddressAdd = Utils.castView(view, R.id.choose_address_add, "field 'chooseAddressAdd'", TextView.class);
    chooseAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw instead of running again, and nulling the
   * fields lets the views be freed with the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.chooseAddressFrv = null;
    target.chooseAddressAdd = null;

    // Listeners are detached from the stored views because the target fields are already null at
    // this point.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    chooseAddressAddView.setOnClickListener(null);
    chooseAddressAddView = null;
  }
}
