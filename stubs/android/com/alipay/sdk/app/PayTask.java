/*
 * Stub: stands in for PayTask of the Alipay SDK (com.alipay.sdk.app), a billing service. No
 * payment is made: pay() blocks briefly and answers unpaid, as a payment the user cancelled does.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The SDK's answer for a payment the user cancelled (resultStatus 6001). */
    private static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocking; call it off the main thread. Never null. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return CANCELLED;
    }
}
