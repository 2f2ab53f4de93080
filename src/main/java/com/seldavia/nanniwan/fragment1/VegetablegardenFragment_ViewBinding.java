/*
 * Attaches VegetablegardenFragment's views for ButterKnife. The constructor writes the tab bar,
 * four tab TextViews and the FamiliarRecyclerView into the fragment's fields. It gives the four
 * tabs plus the back and cart views a debounced listener that forwards the tapped view to
 * onViewClicked. The binding is unbound once, when the fragment's view goes away; the fields then
 * become null and the six views drop their listeners.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;

/**
 * Binds VegetablegardenFragment's floating tab bar, its four tabs and the goods list, and wires
 * the back, tab and cart views to onViewClicked. unbind undoes both.
 */
public class VegetablegardenFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the anonymous listeners capture the constructor's
   * target parameter, not this field.
   */
  private VegetablegardenFragment target;

  /**
   * Each of the six clickable views is kept so unbind can detach its listener after the fragment's
   * fields are nulled; the back and cart views have no fragment field at all.
   */
  private View vegetableBackView;

  private View vegetableTab1View;

  private View vegetableTab2View;

  private View vegetableTab3View;

  private View vegetableTab4View;

  private View vegetableShopcarIvView;

  /**
   * source is the root under which the ids are looked up; every lookup below throws if its id is
   * missing or the view has the wrong type.
   */
  @UiThread
  public VegetablegardenFragment_ViewBinding(final VegetablegardenFragment target, View source) {
    this.target = target;

    View view;
    // The tab bar gets a field only; no listener is set on it.
    target.gardenTabLl = Utils.findRequiredViewAsType(source, R.id.garden_tab_ll, "field 'gardenTabLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vegetable_tab1, "field 'vegetableTab1' and method 'onViewClicked'");
    target.vegetableTab1 = Utils.castView(view, R.id.vegetable_tab1, "field 'vegetableTab1'", TextView.class);
    vegetableTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_tab2, "field 'vegetableTab2' and method 'onViewClicked'");
    target.vegetableTab2 = Utils.castView(view, R.id.vegetable_tab2, "field 'vegetableTab2'", TextView.class);
    vegetableTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_tab3, "field 'vegetableTab3' and method 'onViewClicked'");
    target.vegetableTab3 = Utils.castView(view, R.id.vegetable_tab3, "field 'vegetableTab3'", TextView.class);
    vegetableTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets a field only, and each lookup stands alone, so binding it between tab 3
    // and tab 4 changes nothing.
    target.vegetableMRecyclerView = Utils.findRequiredViewAsType(source, R.id.vegetable_mRecyclerView, "field 'vegetableMRecyclerView'", FamiliarRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vegetable_tab4, "field 'vegetableTab4' and method 'onViewClicked'");
    target.vegetableTab4 = Utils.castView(view, R.id.vegetable_tab4, "field 'vegetableTab4'", TextView.class);
    vegetableTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clickable only: no field on the target. onViewClicked has no case for the cart icon.
    view = Utils.findRequiredView(source, R.id.vegetable_back, "method 'onViewClicked'");
    // vegetable_back has a listener but no field, so this kept view is the binding's only
    // reference to it.
    vegetableBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vegetable_shopcar_iv, "method 'onViewClicked'");
    vegetableShopcarIvView = view;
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
    VegetablegardenFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners; the kept views below stay usable after the
    // fragment's fields are gone.
    target.gardenTabLl = null;
    target.vegetableTab1 = null;
    target.vegetableTab2 = null;
    target.vegetableTab3 = null;
    target.vegetableMRecyclerView = null;
    target.vegetableTab4 = null;

    // Clearing the listeners drops the views' hold on the anonymous classes and, through them, on
    // the fragment.
    vegetableTab1View.setOnClickListener(null);
    vegetableTab1View = null;
    vegetableTab2View.setOnClickListener(null);
    vegetableTab2View = null;
    vegetableTab3View.setOnClickListener(null);
    vegetableTab3View = null;
    vegetableTab4View.setOnClickListener(null);
    vegetableTab4View = null;
    vegetableBackView.setOnClickListener(null);
    vegetableBackView = null;
    vegetableShopcarIvView.setOnClickListener(null);
    vegetableShopcarIvView = null;
  }
}
