/*
 * Robolectric tests of LoginActivity against a stub server and an in-memory chat service. The
 * first test starts from the main screen's fifth tab, goes through the local and server checks of
 * password login, and then verifies the stored token, user fields and chat sign-in. It also
 * replays the singleTask return to MainActivity and checks that the tab that asked is shown. The
 * second test covers SMS-code login, with an unknown phone, a wrong code and the right code. Each
 * test resets the chat service first.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.InMemoryChatService;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in by password and by SMS code, with the checks the screen makes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    @Test
    public void passwordLoginStoresTheUserAndReturnsToTheTabThatAsked() throws Exception {
        // The reset clears any chat user left by an earlier test, so the check on the current user
        // is about this sign-in.
        InMemoryChatService.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, so no permission check on the way is
        // refused.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tapping the fifth tab while signed out starts login with type 4.
        TestSupport.tap(main.get().findViewById(R.id.main_tab5_ll));
        Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(4, toLogin.getIntExtra("type", 0));
        // The main screen is paused and stopped, as it would be while the login screen covers it.
        main.pause().stop();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        TestSupport.tap(login.loginSubmitTv);
        // Empty-field checks run on the device, so each toast is checked right after its tap.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        login.loginPhoneEdt.setText("13800000001");
        TestSupport.tap(login.loginSubmitTv);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        login.loginCodeEdt.setText("wrong1");
        TestSupport.tap(login.loginSubmitTv);
        // A wrong password is refused by the server, so the test polls for the refusal toast.
        TestSupport.waitUntil("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        login.loginCodeEdt.setText("123456");
        TestSupport.tap(login.loginSubmitTv);
        TestSupport.waitUntil("the sign-in", login::isFinishing);
        // Login also signs in to the chat service with the user id.
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
        String token = PUB.sharedPreferences(app, "access-user-token", "#read");
        // The stored token must be one that the stub server maps to user 1001.
        assertEquals(Integer.valueOf(1001), StubServer.state().tokens.get(token));
        assertEquals("1001", PUB.sharedPreferences(app, "user_id", "#read"));
        assertEquals("张三", PUB.sharedPreferences(app, "username", "#read"));
        assertEquals("images/blue.png", PUB.sharedPreferences(app, "headPic", "#read"));

        // A finished login starts MainActivity to go back.
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // singleTask, as the platform delivers it to a stopped activity: onRestart, onStart, onNewIntent, onResume.
        main.restart().newIntent(back).resume();
        // Lets the tab switch posted after the new intent run before the checks.
        TestSupport.passTime(100);
        // The tab that asked (the fifth) is selected: its fragment is shown and the first one is
        // hidden.
        assertTrue(main.get().mineTv.isSelected());
        assertFalse(main.get().getFragment(4).isHidden());
        assertTrue(main.get().getFragment(0).isHidden());
    }

    @Test
    public void smsCodeLoginChecksThePhoneAndTheCode() {
        InMemoryChatService.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the screen to SMS-code login before the code button is used.
        TestSupport.tap(login.loginCodeLogin);
        TestSupport.tap(login.loginGetcodeTv);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        login.loginPhoneEdt.setText("13900000000");
        TestSupport.tap(login.loginGetcodeTv);
        TestSupport.waitUntil("the unknown phone", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        login.loginPhoneEdt.setText("13800000002");
        TestSupport.tap(login.loginSubmitTv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(login.loginGetcodeTv);
        TestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = StubServer.state().lastSmsCode("13800000002");
        // Picks a code that is sure to differ from the one sent, so the refusal is certain.
        login.loginCodeEdt.setText(code.equals("000000") ? "111111" : "000000");
        TestSupport.tap(login.loginSubmitTv);
        TestSupport.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        login.loginCodeEdt.setText(code);
        TestSupport.tap(login.loginSubmitTv);
        TestSupport.waitUntil("the sign-in", login::isFinishing);
        assertEquals("1002", EMClient.getInstance().getCurrentUser());
        assertEquals("1002", PUB.sharedPreferences(login, "user_id", "#read"));
        // The SMS path also stores the signed-in flag.
        assertEquals("ISLOGIN", PUB.sharedPreferences(login, "is_login", "#read"));
        Intent back = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // This login screen was started without a type, and the return intent carries position 0.
        assertEquals(0, back.getIntExtra("position", -1));
    }
}
