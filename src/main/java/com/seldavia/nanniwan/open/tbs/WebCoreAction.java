package com.seldavia.nanniwan.open.tbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the web screen as soon as it is made: new WebCoreAction(context, url, title) shows a URL
 * under the given title; new WebCoreAction(context, content) shows a URL or an HTML body under
 * the page's own title.
 */
public class WebCoreAction {

    public WebCoreAction(Context context, String content) {
        // An empty title (never null) makes WebCoreChromeClient show the page's own title.
        this(context, content, "");
    }

    public WebCoreAction(Context context, String content, String title) {
        Intent intent = new Intent(context, WebCoreActivity.class);
        intent.putExtra(WebCoreActivity.EXTRA_CONTENT, content == null ? "" : content);
        intent.putExtra(WebCoreActivity.EXTRA_TITLE, title == null ? "" : title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
