/*
 * Background service that watches the chat client's connection and forces a sign-out when the same
 * account logs in on another device. onCreate registers one connection listener per service
 * instance. On that disconnect reason the listener logs out of the chat client and passes empty
 * strings for the token, user id and login-flag keys to PUB.sharedPreferences. It then resets the
 * main screen, opens the login screen marked as forced, and finishes every tracked activity except
 * the main one. Other disconnect reasons, including removal of the user, do nothing.
 */
package com.seldavia.nanniwan;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.seldavia.nanniwan.config.ActivityCollector;
import com.seldavia.nanniwan.fragment2.Fragment2;
import com.seldavia.nanniwan.fragment5.MyInfoActivity;
import com.seldavia.nanniwan.tool.PUB;
import com.orhanobut.logger.Logger;

import java.util.Set;

public class EasyService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EMClient.getInstance().addConnectionListener(new MyConnectionListener());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(int error) {
            if (error == EMError.USER_REMOVED) {
            } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {

                Logger.e("退出");
                EMClient.getInstance().logout(true);

                PUB.sharedPreferences(EasyService.this, "access-user-token", "");
                PUB.sharedPreferences(EasyService.this, "user_id", "");
                PUB.sharedPreferences(EasyService.this, "is_login", "");

                if (ActivityCollector.isActivityExist(MyInfoActivity.class)) {
                    ActivityCollector.removeActivity(ActivityCollector.getActivity(MyInfoActivity.class));
                }

                //返回首页
                MainActivity mainActivity = (MainActivity) ActivityCollector.getActivity(MainActivity.class);
                // Puts the main screen back at position 0 and marks fragment 1 for refresh, for
                // when the user returns after logging in again. A closed main screen is skipped.
                if (mainActivity != null) {
                    mainActivity.isInit = true;
                    mainActivity.position = 0;
                    Fragment2 fragment2 = (Fragment2) mainActivity.getFragment(1);
                    fragment2.refresh = true;
                }

                Intent intent = new Intent(EasyService.this, LoginActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("force", true);
                // The flag is required because the activity is started from a Service context
                // rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                // The main screen is left open, so the reset flags set on it above stay on the
                // live instance.
                Set<Class> keys = ActivityCollector.activities.keySet();
                for (Class k : keys) {
                    if (!k.equals(MainActivity.class)) {
                        ActivityCollector.activities.get(k).finish();
                    }
                }

            }

        }
    }
}
