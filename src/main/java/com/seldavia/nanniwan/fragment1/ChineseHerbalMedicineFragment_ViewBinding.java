/*
 * Wires the fragment's recycler view and refresh layout from its inflated layout, and clears them
 * again on unbind. The constructor looks up each view by ID and stores it in the fragment's field.
 * unbind nulls both fields and drops the target, so a second call throws.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;

import com.seldavia.nanniwan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChineseHerbalMedicineFragment_ViewBinding implements Unbinder {
    private ChineseHerbalMedicineFragment target;

    @UiThread
    public ChineseHerbalMedicineFragment_ViewBinding(ChineseHerbalMedicineFragment target, View source) {
        this.target = target;
        // A missing ID or a view of another type makes the lookup throw an exception naming the
        // field.
        target.chineseHerbalMedicineFrc = Utils.findRequiredViewAsType(source, R.id.chinese_herbal_medicine_frc, "field 'chineseHerbalMedicineFrc'", FamiliarRecyclerView.class);
        target.chineseHerbalMedicineSrf = Utils.findRequiredViewAsType(source, R.id.chinese_herbal_medicine_srf, "field 'chineseHerbalMedicineSrf'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChineseHerbalMedicineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.chineseHerbalMedicineFrc = null;
            target.chineseHerbalMedicineSrf = null;
        }
    }
}
