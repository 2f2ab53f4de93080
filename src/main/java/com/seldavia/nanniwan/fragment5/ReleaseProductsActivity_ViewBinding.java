/*
 * Connects ReleaseProductsActivity to its layout: each annotated field is looked up by id and cast
 * to its widget type, and five of the views also route clicks to onViewClicked. References to the
 * clickable views are kept so unbind can remove their listeners, and unbind then nulls every field
 * it set. A binding is used once: after unbind the target is gone and a second call throws.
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

public class ReleaseProductsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks the binding as already released.
   */
  private ReleaseProductsActivity target;

  /**
   * Held only so unbind can detach the click listener from this view; the same holds for the next
   * four fields.
   */
  private View headerBackView;

  private View releaseAddPhotoView;

  private View releaseChangeAddressView;

  private View releaseCheckProvinceView;

  private View indexFooterSubmitView;

  @UiThread
  public ReleaseProductsActivity_ViewBinding(ReleaseProductsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseProductsActivity_ViewBinding(final ReleaseProductsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and
    // method that expected it.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    headerBackView = view;
    // The debouncing listener drops a click that follows another before it has been handled, then
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.releaseProductName = Utils.findRequiredViewAsType(source, R.id.release_product_name, "field 'releaseProductName'", EditText.class);
    target.releaseProductNum = Utils.findRequiredViewAsType(source, R.id.release_product_num, "field 'releaseProductNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release_add_photo, "field 'releaseAddPhoto' and method 'onViewClicked'");
    target.releaseAddPhoto = Utils.castView(view, R.id.release_add_photo, "field 'releaseAddPhoto'", LinearLayout.class);
    releaseAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseProductAddress = Utils.findRequiredViewAsType(source, R.id.release_product_address, "field 'releaseProductAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.release_change_address, "field 'releaseChangeAddress' and method 'onViewClicked'");
    target.releaseChangeAddress = Utils.castView(view, R.id.release_change_address, "field 'releaseChangeAddress'", TextView.class);
    releaseChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_check_province, "field 'releaseCheckProvince' and method 'onViewClicked'");
    target.releaseCheckProvince = Utils.castView(view, R.id.release_check_province, "field 'releaseCheckProvince'", TextView.class);
    releaseCheckProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseDetail = Utils.findRequiredViewAsType(source, R.id.release_detail, "field 'releaseDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.index_footer_submit, "field 'indexFooterSubmit' and method 'onViewClicked'");
    target.indexFooterSubmit = Utils.castView(view, R.id.index_footer_submit, "field 'indexFooterSubmit'", TextView.class);
    indexFooterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.releaseAddIv = Utils.findRequiredViewAsType(source, R.id.release_add_iv, "field 'releaseAddIv'", ImageView.class);
    target.deleteSelectIamge = Utils.findRequiredViewAsType(source, R.id.delete_select_iamge, "field 'deleteSelectIamge'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseProductsActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the null check above catches any repeat call.
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.releaseProductName = null;
    target.releaseProductNum = null;
    target.releaseAddPhoto = null;
    target.releaseProductAddress = null;
    target.releaseChangeAddress = null;
    target.releaseCheckProvince = null;
    target.releaseDetail = null;
    target.indexFooterSubmit = null;
    target.releaseAddIv = null;
    target.deleteSelectIamge = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    headerBackView.setOnClickListener(null);
    headerBackView = null;
    releaseAddPhotoView.setOnClickListener(null);
    releaseAddPhotoView = null;
    releaseChangeAddressView.setOnClickListener(null);
    releaseChangeAddressView = null;
    releaseCheckProvinceView.setOnClickListener(null);
    releaseCheckProvinceView = null;
    indexFooterSubmitView.setOnClickListener(null);
    indexFooterSubmitView = null;
  }
}
