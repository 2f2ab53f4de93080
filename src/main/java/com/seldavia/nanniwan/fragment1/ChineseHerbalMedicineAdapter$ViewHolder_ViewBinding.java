/*
 * Wires the four views of one herbal medicine row into ChineseHerbalMedicineAdapter.ViewHolder and
 * clears them again later. The constructor looks up each view by ID in the row and stores it in
 * the matching holder field. unbind nulls those fields and the held target, so it can run only
 * once.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class ChineseHerbalMedicineAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChineseHerbalMedicineAdapter.ViewHolder target;

    @UiThread
    public ChineseHerbalMedicineAdapter$ViewHolder_ViewBinding(ChineseHerbalMedicineAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the ID is absent from the row or
        // the view is of another type.
        target.medicineIv = Utils.findRequiredViewAsType(source, R.id.medicine_iv, "field 'medicineIv'", ImageView.class);
        target.medicineTitle = Utils.findRequiredViewAsType(source, R.id.medicine_title, "field 'medicineTitle'", TextView.class);
        target.medicinePrice = Utils.findRequiredViewAsType(source, R.id.medicine_price, "field 'medicinePrice'", TextView.class);
        target.medicineStar = Utils.findRequiredViewAsType(source, R.id.medicine_star, "field 'medicineStar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChineseHerbalMedicineAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, because the else branch sets it to null before
        // clearing the fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.medicineIv = null;
            target.medicineTitle = null;
            target.medicinePrice = null;
            target.medicineStar = null;
        }
    }
}
