/* Stub: stands in for JsResult of the Tencent X5 web SDK (com.tencent.smtt): the answer to a JS dialog. */
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();
}
