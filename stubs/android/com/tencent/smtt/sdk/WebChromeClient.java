/*
 * Stub: stands in for WebChromeClient of the Tencent X5 web SDK (com.tencent.smtt). WebView
 * passes Android's callbacks on to these methods; the defaults leave Android's behaviour.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {
    /** Return true when the alert is handled here (and result answered). */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
