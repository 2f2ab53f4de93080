/*
 * Binds the views of a WebCoreActivity to its fields by resource id, and clears them again on
 * unbind, following ButterKnife's Unbinder contract. Construction looks each view up and casts it
 * to the field's type. Unbind nulls every field so the activity stops holding view references, and
 * it may run only once per binding.
 */
package com.seldavia.nanniwan.open.tbs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.tencent.smtt.sdk.WebView;

public class WebCoreActivity_ViewBinding implements Unbinder {
    private WebCoreActivity target;

    @UiThread
    public WebCoreActivity_ViewBinding(WebCoreActivity target) {
        // Looks views up from the window's decor view, so the activity's content view must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebCoreActivity_ViewBinding(WebCoreActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the source
        // view or the view is not of the given type.
        target.webviewToolbar = Utils.findRequiredViewAsType(source, R.id.webview_toolbar, "field 'webviewToolbar'", Toolbar.class);
        target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
        target.tbsContent = Utils.findRequiredViewAsType(source, R.id.tbs_content, "field 'tbsContent'", WebView.class);
        target.contentWebCore = Utils.findRequiredViewAsType(source, R.id.content_web_core, "field 'contentWebCore'", RelativeLayout.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebCoreActivity target = this.target;
        // A second unbind finds the target already null and throws here. Subclasses overriding
        // unbind must call this version because of @CallSuper.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webviewToolbar = null;
        target.pbBar = null;
        target.tbsContent = null;
        target.contentWebCore = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.llRight = null;
    }
}
