/*
 * Connects MyInfoActivity to its layout. Nine views become fields of the activity, and seven views
 * get a debounced click listener that hands the tapped view to onViewClicked, which must tell them
 * apart by id. The two header buttons are both field and listener. The five my_info_*_ll rows are
 * listener only, beside the icon, nick, sex, email and birthday views held as fields. The binding
 * is built from the decor view or from a given root, and unbind releases everything once.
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

import com.seldavia.nanniwan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MyInfoActivity's header and profile views and sends clicks on the back and settings
 * views and on the five profile rows to onViewClicked. unbind reverses this.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its
   * already-cleared flag.
   */
  private MyInfoActivity target;

  /**
   * The views that carry a click listener, kept so unbind can detach them.
   */
  private View viewHeaderBackView;

  private View viewHeaderRightView;

  private View myInfoIconLlView;

  private View myInfoNickLlView;

  private View myInfoSexLlView;

  private View myInfoEmailLlView;

  private View myInfoBirthdayLlView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the seven anonymous listeners can capture it. Lookups run in order, so a
   * missing id throws after the earlier fields and listeners are already set.
   */
  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.view_header_right, "field 'viewHeaderRight' and method 'onViewClicked'");
    // Cast to TextView here, whereas the other header bindings cast view_header_right to
    // ImageView. castView throws if this layout's view is not a TextView.
    target.viewHeaderRight = Utils.castView(view, R.id.view_header_right, "field 'viewHeaderRight'", TextView.class);
    viewHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_header_rl is held only as a field, with no listener.
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    // The cast checks that the layout really uses the hdodenhof CircleImageView at
    // my_info_icon_iv.
    target.myInfoIconIv = Utils.findRequiredViewAsType(source, R.id.my_info_icon_iv, "field 'myInfoIconIv'", CircleImageView.class);
    target.myInfoNickTv = Utils.findRequiredViewAsType(source, R.id.my_info_nick_tv, "field 'myInfoNickTv'", TextView.class);
    target.myInfoSexTv = Utils.findRequiredViewAsType(source, R.id.my_info_sex_tv, "field 'myInfoSexTv'", TextView.class);
    target.myInfoEmailTv = Utils.findRequiredViewAsType(source, R.id.my_info_email_tv, "field 'myInfoEmailTv'", TextView.class);
    target.myInfoBirthdayTv = Utils.findRequiredViewAsType(source, R.id.my_info_birthday_tv, "field 'myInfoBirthdayTv'", TextView.class);
    // The rows have no field of their own; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.my_info_icon_ll, "method 'onViewClicked'");
    myInfoIconLlView = view;
    // Every listener calls the same onViewClicked with the tapped view. DebouncingOnClickListener
    // ignores further taps on any debounced view until the main thread has run its posted
    // re-enable, so a double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_nick_ll, "method 'onViewClicked'");
    myInfoNickLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_sex_ll, "method 'onViewClicked'");
    myInfoSexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_email_ll, "method 'onViewClicked'");
    myInfoEmailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_birthday_ll, "method 'onViewClicked'");
    myInfoBirthdayLlView = view;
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
    MyInfoActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call throws at the check above rather than detaching listeners
    // from views already released.
    this.target = null;

    // Nulling the fields means code in MyInfoActivity that reads them after unbind, for example in
    // a late callback, gets null.
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.myInfoIconIv = null;
    target.myInfoNickTv = null;
    target.myInfoSexTv = null;
    target.myInfoEmailTv = null;
    target.myInfoBirthdayTv = null;

    // Detaching lets the views drop the anonymous listeners and, with them, the captured activity;
    // each reference is cleared only after its detach.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    viewHeaderRightView.setOnClickListener(null);
    viewHeaderRightView = null;
    myInfoIconLlView.setOnClickListener(null);
    myInfoIconLlView = null;
    myInfoNickLlView.setOnClickListener(null);
    myInfoNickLlView = null;
    myInfoSexLlView.setOnClickListener(null);
    myInfoSexLlView = null;
    myInfoEmailLlView.setOnClickListener(null);
    myInfoEmailLlView = null;
    myInfoBirthdayLlView.setOnClickListener(null);
    myInfoBirthdayLlView = null;
  }
}
