package com.seldavia.nanniwan.config;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application object (the manifest's android:name). It does the start-up set-up the screens
 * rely on and never do themselves.
 */
public class MyApplication extends Application {

    /**
     * WeChat app id registered for this app. The pay requests carry the app id the server sends.
     */
    public static final String WX_APP_ID = "wx7d2c5e91a04b3f68";

    /**
     * The WeChat API, created once at start so it is ready before any payment (sendReq is called
     * from io threads).
     */
    public static IWXAPI WiexinAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        // Logger 2.x prints nothing until an adapter is added.
        Logger.addLogAdapter(new AndroidLogAdapter());

        WiexinAPI = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        WiexinAPI.registerApp(WX_APP_ID);

        initPush();
        createNotificationChannel();
    }

    /**
     * ApiFactory sends the push device id with every request, so the push service is set up
     * before any screen runs.
     */
    private void initPush() {
        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Logger.d("push registered: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.e("push register failed: " + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * Fragment3 posts chat notifications on channel "1", which must exist from Android 8 on.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "消息通知",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
