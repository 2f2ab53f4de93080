/*
 * Links each field of a CollectionActivity to its layout view and sends clicks on the back,
 * clear-all and delete views to onViewClicked. The constructor looks up every view, checks its
 * type and assigns it. unbind nulls the fields and removes the three click listeners. Only those
 * three clickable views are kept in private fields, because unbind still needs them after the
 * target's fields are cleared.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.SmoothCheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View viewHeaderBackView;

  private View collectionClearLlView;

  private View collectionDeleteView;

  /**
   * Without an explicit root, lookups search the activity window's decor view, so this must run
   * after setContentView.
   */
  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws at once here, naming the field in the message,
   * instead of failing later with a null field.
   */
  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source, so it is found once, cast, stored for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
    target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
    viewHeaderBackView = view;
    // The debouncing listener merges rapid repeated taps into one, which keeps a double tap from
    // sending two clear or delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, right icon, header layout and count text are only assigned and get no listener.
    target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
    target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
    target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
    target.collectionNum = Utils.findRequiredViewAsType(source, R.id.collection_num, "field 'collectionNum'", TextView.class);
    // The clear-all view is cast to LinearLayout to match its field type and is stored so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.collection_clear_ll, "field 'collectionClearLl' and method 'onViewClicked'");
    target.collectionClearLl = Utils.castView(view, R.id.collection_clear_ll, "field 'collectionClearLl'", LinearLayout.class);
    collectionClearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collectionFrv = Utils.findRequiredViewAsType(source, R.id.collection_frv, "field 'collectionFrv'", FamiliarRecyclerView.class);
    // The select-all box is only bound here; its change listener is set by the activity in
    // initView.
    target.collectionScb = Utils.findRequiredViewAsType(source, R.id.collection_scb, "field 'collectionScb'", SmoothCheckBox.class);
    // The delete view follows the same pattern: find, cast to TextView, store, then attach a
    // debounced click.
    view = Utils.findRequiredView(source, R.id.collection_delete, "field 'collectionDelete' and method 'onViewClicked'");
    target.collectionDelete = Utils.castView(view, R.id.collection_delete, "field 'collectionDelete'", TextView.class);
    collectionDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound last, and the activity attaches its refresh and load-more
    // listener to it.
    target.collectionSrf = Utils.findRequiredViewAsType(source, R.id.collection_srf, "field 'collectionSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // target is cleared before anything else, so a second call fails with this exception instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be freed while the activity object may still be
    // referenced.
    target.viewHeaderBack = null;
    target.viewHeaderTitle = null;
    target.viewHeaderRight = null;
    target.viewHeaderRl = null;
    target.collectionNum = null;
    target.collectionClearLl = null;
    target.collectionFrv = null;
    target.collectionScb = null;
    target.collectionDelete = null;
    target.collectionSrf = null;

    // Listeners are removed through the stored views because the target's fields have just been
    // nulled, and the stored fields are then cleared too.
    viewHeaderBackView.setOnClickListener(null);
    viewHeaderBackView = null;
    collectionClearLlView.setOnClickListener(null);
    collectionClearLlView = null;
    collectionDeleteView.setOnClickListener(null);
    collectionDeleteView = null;
  }
}
