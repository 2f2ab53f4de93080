/*
 * Binds AddPhotoActivity's views by id into its fields and sends clicks on the back icon, the
 * add-photo area and the footer submit button to onViewClicked, which chooses the action by view
 * id. unbind clears those fields and listeners and may run once. The delete icon is bound only as
 * a field, because its listener is set in the activity's own initView.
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

public class AddPhotoActivity_ViewBinding implements Unbinder {
  private AddPhotoActivity target;

  private View viewHeaderBackView;

  /**
   * release_add_photo and index_footer_submit are kept only for their listeners, since the
   * activity has no fields for them. Their ids must match the cases in onViewClicked.
   */
  private View releaseAddPhotoView;

  private View indexFooterSubmitView;

  @UiThread
  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPhotoActivity_ViewBinding(final AddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time, quoting this description, if the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.releaseContentEdt = Utils.findRequiredViewAsType(source, R.id.release_content_edt, "field 'releaseContentEdt'", EditText.class);
    target.releaseAddPhotoIv = Utils.findRequiredViewAsType(source, R.id.release_add_photo_iv, "field 'releaseAddPhotoIv'", ImageView.class);
    target.deleteSelectIamge = Utils.findRequiredViewAsType(source, R.id.delete_select_iamge, "field 'deleteSelectIamge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.release_add_photo, "method 'onViewClicked'");
    releaseAddPhotoView = view;
    // The debouncing listener drops a click on any debounced view that arrives before the main
    // thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_footer_submit, "method 'onViewClicked'");
    indexFooterSubmitView = view;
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
    AddPhotoActivity target = this.target;
    // Calling unbind a second time throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.releaseContentEdt = null;
    target.releaseAddPhotoIv = null;
    target.deleteSelectIamge = null;

    // Detaching the listeners removes their reference to the activity, so views that outlive it do
    // not keep it alive.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    releaseAddPhotoView.setOnClickListener(null);
    releaseAddPhotoView = null;
    indexFooterSubmitView.setOnClickListener(null);
    indexFooterSubmitView = null;
  }
}
