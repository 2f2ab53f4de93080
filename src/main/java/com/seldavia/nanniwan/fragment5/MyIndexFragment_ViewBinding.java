/*
 * Connects MyIndexFragment to its inflated layout. It looks up each field's view by id, and sends
 * clicks on the back view and the edit-background view to onViewClicked. unbind undoes all of this
 * by nulling the fragment's fields and removing both click listeners, and it may run only once.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyIndexFragment_ViewBinding implements Unbinder {
  private MyIndexFragment target;

  /**
   * Kept so that unbind can remove the listener later.
   */
  private View viewHeaderBackView;

  /**
   * The edit-background view has no field on the fragment; this reference exists only so its
   * listener can be removed.
   */
  private View myIndexEditbgView;

  @UiThread
  public MyIndexFragment_ViewBinding(final MyIndexFragment target, View source) {
    this.target = target;

    target.myIndexBgIcon = Utils.findRequiredViewAsType(source, R.id.my_index_bg_icon, "field 'myIndexBgIcon'", ImageView.class);
    View view;
    // A required lookup throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.myIndexIcon = Utils.findRequiredViewAsType(source, R.id.my_index_icon, "field 'myIndexIcon'", CircleImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bgRl = Utils.findRequiredViewAsType(source, R.id.bg_rl, "field 'bgRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_index_editbg, "method 'onViewClicked'");
    myIndexEditbgView = view;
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
    MyIndexFragment target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIndexBgIcon = null;
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.myIndexIcon = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.bgRl = null;

    // Removing the listeners drops their references to the fragment held by the views.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    myIndexEditbgView.setOnClickListener(null);
    myIndexEditbgView = null;
  }
}
