/*
 * Connects EditPwdFragment to its inflated view. The constructor finds each bound view in source,
 * stores it in the fragment's fields and gives the back, eye and submit views listeners that
 * forward to onViewClicked. unbind undoes this by nulling those fields and removing the listeners,
 * and it can run only once.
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

public class EditPwdFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so null marks bindings that are already
     * released.
     */
    private EditPwdFragment target;

    /**
     * The views that got listeners are kept here so unbind can remove them; the submit button has
     * no field in the fragment, so this is its only reference.
     */
    private View viewHeaderBackView;
    private View pwdEysView;
    private View editPwdSubmitView;

    @UiThread
    public EditPwdFragment_ViewBinding(final EditPwdFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.view_header_back, "field 'viewHeaderBack' and method 'onViewClicked'");
        target.viewHeaderBack = Utils.castView(view, R.id.view_header_back, "field 'viewHeaderBack'", ImageView.class);
        viewHeaderBackView = view;
        // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession
        // before passing one to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step, failing with the description if
        // the view is missing or of another type.
        target.viewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.view_header_title, "field 'viewHeaderTitle'", TextView.class);
        target.viewHeaderRight = Utils.findRequiredViewAsType(source, R.id.view_header_right, "field 'viewHeaderRight'", ImageView.class);
        target.viewHeaderRl = Utils.findRequiredViewAsType(source, R.id.view_header_rl, "field 'viewHeaderRl'", RelativeLayout.class);
        target.editPwdOld = Utils.findRequiredViewAsType(source, R.id.edit_pwd_old, "field 'editPwdOld'", EditText.class);
        target.editPwdNew = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new, "field 'editPwdNew'", EditText.class);
        target.editPwdNewSure = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new_sure, "field 'editPwdNewSure'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pwd_eys, "field 'pwdEys' and method 'onViewClicked'");
        target.pwdEys = Utils.castView(view, R.id.pwd_eys, "field 'pwdEys'", ImageView.class);
        pwdEysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached here, since the fragment binds no field to the submit
        // button.
        view = Utils.findRequiredView(source, R.id.edit_pwd_submit, "method 'onViewClicked'");
        editPwdSubmitView = view;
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
        EditPwdFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewHeaderBack = null;
        target.viewHeaderTitle = null;
        target.viewHeaderRight = null;
        target.viewHeaderRl = null;
        target.editPwdOld = null;
        target.editPwdNew = null;
        target.editPwdNewSure = null;
        target.pwdEys = null;

        viewHeaderBackView.setOnClickListener(null);
        viewHeaderBackView = null;
        pwdEysView.setOnClickListener(null);
        pwdEysView = null;
        editPwdSubmitView.setOnClickListener(null);
        editPwdSubmitView = null;
    }
}
