/* Stub: stands in for CloudPushService of the Aliyun push SDK (com.alibaba.sdk.android.push). */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** This install's push id: plain ASCII, made once and kept. */
    String getDeviceId();

    /** Registers this install; the callback gets the device id on success. */
    void register(Context context, CommonCallback callback);
}
