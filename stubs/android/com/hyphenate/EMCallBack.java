/*
 * Stub: stands in for com.hyphenate.EMCallBack of the Hyphenate chat SDK (the result of an
 * asynchronous call such as EMClient.login).
 */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
