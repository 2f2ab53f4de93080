package com.seldavia.nanniwan.open.tbs;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import java.lang.ref.WeakReference;

/**
 * The web screen's script bridge. Its static Dialogshow shows a page's alert() text in the app's
 * own dialog, over the web screen that made the latest instance.
 */
public class WebCoreJsInterface {

    private static WeakReference<Context> sContext = new WeakReference<>(null);

    public WebCoreJsInterface(Context context) {
        sContext = new WeakReference<>(context);
    }

    public static void Dialogshow(String message) {
        Context context = sContext.get();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
