package com.seldavia.nanniwan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;
import com.seldavia.nanniwan.modle.bean.LoginBean;
import com.seldavia.nanniwan.tool.PUB;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in in-process behind the JVM's proxy settings, a signed-in
 * user stored as LoginActivity stores one, and waiting for the stand-in's answer to reach the screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in with fresh seed state and points the app's HTTP at it. */
    public static void startServer() throws IOException {
        int port = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Logs in through the app's own login call and stores the answer under LoginActivity's keys. */
    public static LoginBean.ResultBean signIn(String mobile, String password) {
        Context context = RuntimeEnvironment.getApplication();
        LoginBean bean = new ApiFactory().createApi(context, LoginAnRegisterService.class)
                .login(mobile, password, null, null).blockingFirst();
        if (bean.getStatus() != 1) {
            throw new AssertionError("login refused: " + bean.getMsg());
        }
        LoginBean.ResultBean user = bean.getResult();
        PUB.sharedPreferences(context, "access-user-token", user.getToken());
        PUB.sharedPreferences(context, "username", user.getNickname());
        PUB.sharedPreferences(context, "headPic", user.getHead_pic());
        PUB.sharedPreferences(context, "user_id", user.getUser_id());
        PUB.sharedPreferences(context, "is_login", "ISLOGIN");
        return user;
    }

    /**
     * Runs the main looper, letting time pass as it would (frames, timers), until the condition holds
     * (answers arrive on other threads), or fails.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            passTime(20);
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Taps a view as a person would. ButterKnife's click listeners share one static switch that a main
     * looper task turns back on after each click; a test that ends before that task runs would leave it
     * off for every later test in the sandbox, so it is turned on here first.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets delayed main-looper work (timers, postDelayed) run, as time passing would. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
