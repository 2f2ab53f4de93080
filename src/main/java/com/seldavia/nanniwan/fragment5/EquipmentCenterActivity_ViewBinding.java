/*
 * Connects EquipmentCenterActivity to its views. The two-argument constructor finds each required
 * view in source, fills the activity's bound fields, and attaches debounced listeners to the back,
 * buy and pay views that all call onViewClicked. unbind nulls the eight fields, removes the three
 * listeners and throws if it is called again.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class EquipmentCenterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private EquipmentCenterActivity target;

    /**
     * Kept only so unbind can remove their click listeners; buy and pay have no fields in the
     * activity.
     */
    private View viewHeaderBackView;
    private View equipmentCenterBuyView;
    private View equipmentCenterPayView;

    @UiThread
    public EquipmentCenterActivity_ViewBinding(EquipmentCenterActivity target) {
        // The decor view spans the whole window, so views from the layout passed to setContentView
        // are found; binding before setContentView would make the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentCenterActivity_ViewBinding(final EquipmentCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent, and the string names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
        target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
        viewHeaderBackView = view;
        // Each of the three listeners filters out repeated clicks that arrive in quick succession,
        // so a fast double tap on pay opens at most one dialog from that tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
        target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
        target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
        // findRequiredViewAsType both finds and casts, so a layout change to a different view
        // class fails here with the field named.
        target.equipmentCenterFrcv2 = Utils.findRequiredViewAsType(source, R.id.equipment_center_frcv2, "field 'equipmentCenterFrcv2'", FamiliarRecyclerView.class);
        target.equipmentCenterVp = Utils.findRequiredViewAsType(source, R.id.equipment_center_vp, "field 'equipmentCenterVp'", ViewPager.class);
        target.equipmentCenterMoney = Utils.findRequiredViewAsType(source, R.id.equipment_center_money, "field 'equipmentCenterMoney'", TextView.class);
        target.equipmentCenterContent = Utils.findRequiredViewAsType(source, R.id.equipment_center_content, "field 'equipmentCenterContent'", LinearLayout.class);
        // The buy and pay buttons get listeners only, because the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.equipment_center_buy, "method 'onViewClicked'");
        equipmentCenterBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.equipment_center_pay, "method 'onViewClicked'");
        equipmentCenterPayView = view;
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
        EquipmentCenterActivity target = this.target;
        // Clearing target right after this check makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeaderBack = null;
        target.viewHeaderTitle = null;
        target.viewHeaderRight = null;
        target.viewHeaderRl = null;
        target.equipmentCenterFrcv2 = null;
        target.equipmentCenterVp = null;
        target.equipmentCenterMoney = null;
        target.equipmentCenterContent = null;

        // Removing the listeners keeps the views from calling back into the activity after unbind.
        viewHeaderBackView.setOnClickListener(null);
        viewHeaderBackView = null;
        equipmentCenterBuyView.setOnClickListener(null);
        equipmentCenterBuyView = null;
        equipmentCenterPayView.setOnClickListener(null);
        equipmentCenterPayView = null;
    }
}
