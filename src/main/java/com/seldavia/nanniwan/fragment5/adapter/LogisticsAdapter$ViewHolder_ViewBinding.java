/*
 * Connects a LogisticsAdapter row holder to its three TextViews and one plain View by id, and
 * clears those references on unbind, which may run only once.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class LogisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsAdapter.ViewHolder target;

  @UiThread
  public LogisticsAdapter$ViewHolder_ViewBinding(LogisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.logisticsTime = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'logisticsTime'", TextView.class);
    target.logisticsState = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'logisticsState'", TextView.class);
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logistics_tv, "field 'logisticsTv'", TextView.class);
    // findRequiredView does no type cast, since the field is declared as View; it still throws if
    // the id is absent.
    target.view = Utils.findRequiredView(source, R.id.logistics_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsAdapter.ViewHolder target = this.target;
    // target is nulled just after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsTime = null;
    target.logisticsState = null;
    target.logisticsTv = null;
    target.view = null;
  }
}
