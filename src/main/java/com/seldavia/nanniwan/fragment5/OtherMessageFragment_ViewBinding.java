package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

/**
 * Binds the message list and input of OtherMessageFragment and routes the send button to onViewClicked;
 * unbind() undoes this exactly once.
 */
public class OtherMessageFragment_ViewBinding implements Unbinder {
  private OtherMessageFragment target;

  private View tvPushdPostView;

  @UiThread
  public OtherMessageFragment_ViewBinding(final OtherMessageFragment target, View source) {
    this.target = target;

    View view;
    target.myIndexFourFrcv = Utils.findRequiredViewAsType(source, R.id.my_index_four_frcv, "field 'myIndexFourFrcv'", FamiliarRecyclerView.class);
    target.messageEdt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'messageEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pushd_post, "method 'onViewClicked'");
    // Kept so unbind() can detach the click listener; the view is not a field of the target.
    tvPushdPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMessageFragment target = this.target;
    // A second unbind() throws; target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIndexFourFrcv = null;
    target.messageEdt = null;

    tvPushdPostView.setOnClickListener(null);
    tvPushdPostView = null;
  }
}
