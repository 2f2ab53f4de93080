/*
 * Wires an EditUserInfoDialog's views into its fields and click handler, and later undoes that
 * wiring. The constructor looks up each required view in a source view and fails with a
 * descriptive message if a view is missing or of the wrong type. It sends cancel and confirm
 * clicks through debouncing listeners to onViewClicked. unbind nulls the target's fields and
 * detaches the listeners, and it may run only once.
 */
package com.seldavia.nanniwan.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;

public class EditUserInfoDialog_ViewBinding implements Unbinder {
    private EditUserInfoDialog target;

    private View infoCancleView;
    private View infoSureView;

    @UiThread
    public EditUserInfoDialog_ViewBinding(EditUserInfoDialog target) {
        // The decor view serves as the source here. The dialog itself binds through
        // ButterKnife.bind with its inflated layout instead.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoDialog_ViewBinding(final EditUserInfoDialog target, View source) {
        this.target = target;

        View view;
        target.infoEdit = Utils.findRequiredViewAsType(source, R.id.info_edit, "field 'infoEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.info_cancle, "field 'infoCancle' and method 'onViewClicked'");
        target.infoCancle = Utils.castView(view, R.id.info_cancle, "field 'infoCancle'", TextView.class);
        // The clickable views are kept here so that unbind can remove their listeners after the
        // target's fields are cleared.
        infoCancleView = view;
        // The debouncing listener collapses rapid repeated taps into one call of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_sure, "field 'infoSure' and method 'onViewClicked'");
        target.infoSure = Utils.castView(view, R.id.info_sure, "field 'infoSure'", TextView.class);
        infoSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.infoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'infoTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoDialog target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.infoEdit = null;
        target.infoCancle = null;
        target.infoSure = null;
        target.infoTitle = null;

        infoCancleView.setOnClickListener(null);
        infoCancleView = null;
        infoSureView.setOnClickListener(null);
        infoSureView = null;
    }
}
