/*
 * Stub: stands in for PushServiceFactory of the Aliyun push SDK
 * (com.alibaba.sdk.android.push.noonesdk). No push server is reached: the service only keeps a
 * device id, a random 32-hex-digit id made once per install in SharedPreferences.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final String PREFS = "cloud_push";
    private static final String KEY = "device_id";
    private static Context appContext;
    private static String deviceId;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            return deviceId();
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (callback != null) {
                callback.onSuccess(deviceId());
            }
        }
    };

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        deviceId = null; // read again from this context's preferences
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static synchronized String deviceId() {
        if (deviceId == null) {
            if (appContext == null) {
                throw new IllegalStateException("PushServiceFactory.init(context) was not called");
            }
            SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            deviceId = prefs.getString(KEY, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY, deviceId).apply();
            }
        }
        return deviceId;
    }
}
