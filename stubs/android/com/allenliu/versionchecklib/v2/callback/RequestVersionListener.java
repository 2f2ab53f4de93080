/* Stub: stands in for RequestVersionListener of AllenVersionChecker (com.allenliu.versionchecklib). */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** The response body; a non-null answer shows the update dialog. Called on the main thread. */
    UIData onRequestVersionSuccess(String result);

    /** Called on the main thread when the request fails. */
    void onRequestVersionFailure(String message);
}
