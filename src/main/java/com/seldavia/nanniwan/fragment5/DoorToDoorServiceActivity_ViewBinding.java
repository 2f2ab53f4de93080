/*
 * Binds the door-to-door activity's views from a root view into the activity's fields, and sends
 * clicks on six of them to the activity's onViewClicked. The constructor looks up each view by id
 * and casts it to the field's type. For each clickable view it also keeps the view in a private
 * field, so unbind can later detach the listener. unbind is meant to run once after binding: it
 * clears the target's view fields and every stored listener, and a second call throws.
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

public class DoorToDoorServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DoorToDoorServiceActivity target;

  /**
   * This field and the five view fields below hold the clickable views, kept only so unbind can
   * remove their listeners. The other bound views need no such reference.
   */
  private View viewHeaderBackView;

  private View genghuanView;

  private View edt1View;

  private View dateView;

  private View timeView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The window must already have its content set.
   */
  @UiThread
  public DoorToDoorServiceActivity_ViewBinding(DoorToDoorServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for ids. findRequiredView fails with the quoted description when
   * an id is absent, and castView fails when the view is not of the field's type. A layout change
   * that drops or retypes any of these views therefore breaks binding at once.
   */
  @UiThread
  public DoorToDoorServiceActivity_ViewBinding(final DoorToDoorServiceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only get a field assignment and no listener, so no reference to them is kept
    // here.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.doorToDoorAddress = Utils.findRequiredViewAsType(source, R.id.door_to_door_address, "field 'doorToDoorAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.door_to_door_genghuan, "field 'doorToDoorGenghuan' and method 'onViewClicked'");
    target.doorToDoorGenghuan = Utils.castView(view, R.id.door_to_door_genghuan, "field 'doorToDoorGenghuan'", TextView.class);
    genghuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_to_door_edt1, "field 'doorToDoorEdt1' and method 'onViewClicked'");
    target.doorToDoorEdt1 = Utils.castView(view, R.id.door_to_door_edt1, "field 'doorToDoorEdt1'", TextView.class);
    edt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second input is bound as an EditText, so it is typed into rather than clicked like the
    // TextView rows around it.
    target.doorToDoorEdt2 = Utils.findRequiredViewAsType(source, R.id.door_to_door_edt2, "field 'doorToDoorEdt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.door_to_door_date, "field 'doorToDoorDate' and method 'onViewClicked'");
    target.doorToDoorDate = Utils.castView(view, R.id.door_to_door_date, "field 'doorToDoorDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_to_door_time, "field 'doorToDoorTime' and method 'onViewClicked'");
    target.doorToDoorTime = Utils.castView(view, R.id.door_to_door_time, "field 'doorToDoorTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.throw_alease_submit, "field 'throwAleaseSubmit' and method 'onViewClicked'");
    target.throwAleaseSubmit = Utils.castView(view, R.id.throw_alease_submit, "field 'throwAleaseSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doorToDoorPhone = Utils.findRequiredViewAsType(source, R.id.door_to_door_phone, "field 'doorToDoorPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field first, so a second unbind sees null and throws
    // instead of clearing twice.
    DoorToDoorServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.doorToDoorAddress = null;
    target.doorToDoorGenghuan = null;
    target.doorToDoorEdt1 = null;
    target.doorToDoorEdt2 = null;
    target.doorToDoorDate = null;
    target.doorToDoorTime = null;
    target.throwAleaseSubmit = null;
    target.doorToDoorPhone = null;

    // Removing each listener drops its reference to the activity, which every anonymous listener
    // captures as target.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    genghuanView.setOnClickListener(null);
    genghuanView = null;
    edt1View.setOnClickListener(null);
    edt1View = null;
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
