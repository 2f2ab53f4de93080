/*
 * Connects the three views of a TravelerStrategyItemAdpater row holder to its fields, then clears
 * them again. The constructor looks up each id inside source and fails if a view is missing or has
 * the wrong type.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class TravelerStrategyItemAdpater$ViewHolder_ViewBinding implements Unbinder {
  private TravelerStrategyItemAdpater.ViewHolder target;

  @UiThread
  public TravelerStrategyItemAdpater$ViewHolder_ViewBinding(TravelerStrategyItemAdpater.ViewHolder target,
      View source) {
    this.target = target;

    target.communeSchoolIv = Utils.findRequiredViewAsType(source, R.id.commune_school_iv, "field 'communeSchoolIv'", ImageView.class);
    target.communeSchoolTitle = Utils.findRequiredViewAsType(source, R.id.commune_school_title, "field 'communeSchoolTitle'", TextView.class);
    target.communeSchoolContent = Utils.findRequiredViewAsType(source, R.id.commune_school_content, "field 'communeSchoolContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelerStrategyItemAdpater.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so a repeated call is caught by the check
    // above.
    this.target = null;

    target.communeSchoolIv = null;
    target.communeSchoolTitle = null;
    target.communeSchoolContent = null;
  }
}
