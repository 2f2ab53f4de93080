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
 * Binds the message list and input of MyIndexFourFragment and routes the send button to onViewClicked;
 * unbind() undoes this exactly once.
 */
public class MyIndexFourFragment_ViewBinding implements Unbinder {
  private MyIndexFourFragment target;

  private View btnSendView;

  @UiThread
  public MyIndexFourFragment_ViewBinding(final MyIndexFourFragment target, View source) {
    this.target = target;

    View view;
    target.myIndexFourFrcv = Utils.findRequiredViewAsType(source, R.id.my_index_four_frcv, "field 'myIndexFourFrcv'", FamiliarRecyclerView.class);
    target.messageEdt = Utils.findRequiredViewAsType(source, R.id.message_edt, "field 'messageEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    // Kept so unbind() can detach the click listener; the view is not a field of the target.
    btnSendView = view;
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
    MyIndexFourFragment target = this.target;
    // A second unbind() throws; target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myIndexFourFrcv = null;
    target.messageEdt = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
