/*
 * Binds a list row's image view and two text views onto the adapter's ViewHolder fields, and
 * throws if any required view is missing from the row layout. unbind clears those fields and the
 * stored target, and throws if it is called a second time.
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

public class CommuneSchoolItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommuneSchoolItemAdapter.ViewHolder target;

  @UiThread
  public CommuneSchoolItemAdapter$ViewHolder_ViewBinding(CommuneSchoolItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description argument is only used in the exception message when the id is absent or the
    // view has a different type.
    target.communeSchoolIv = Utils.findRequiredViewAsType(source, R.id.commune_school_iv, "field 'communeSchoolIv'", ImageView.class);
    target.communeSchoolTitle = Utils.findRequiredViewAsType(source, R.id.commune_school_title, "field 'communeSchoolTitle'", TextView.class);
    target.communeSchoolContent = Utils.findRequiredViewAsType(source, R.id.commune_school_content, "field 'communeSchoolContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuneSchoolItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.communeSchoolIv = null;
    target.communeSchoolTitle = null;
    target.communeSchoolContent = null;
  }
}
