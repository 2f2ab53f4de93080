/*
 * Stub: stands in for WebView of the Tencent X5 web SDK (com.tencent.smtt), a renderer: the
 * system android.webkit.WebView, which takes an X5-style WebChromeClient as well.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Passes Android's progress, title and JS alert callbacks on to the client. */
    public void setWebChromeClient(final WebChromeClient client) {
        if (client == null) {
            setWebChromeClient((android.webkit.WebChromeClient) null);
            return;
        }
        setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                     android.webkit.JsResult result) {
                return client.onJsAlert(WebView.this, url, message, result::confirm);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }
        });
    }
}
