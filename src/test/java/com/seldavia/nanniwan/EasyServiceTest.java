/*
 * Robolectric tests that make an in-memory chat service report a sign-in from another device, then
 * check the app's response. The stored sign-in keys and the chat user are cleared, and every open
 * screen but the main one is finished. The main screen is reset to its first tab, and login is
 * started with type 0 and a notice dialog. The second test checks that login still starts when no
 * screen is open. The in-memory service is reset around each test.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.InMemoryChatService;
import com.seldavia.nanniwan.config.ActivityCollector;
import com.seldavia.nanniwan.fragment2.Fragment2;
import com.seldavia.nanniwan.fragment5.MyInfoActivity;
import com.seldavia.nanniwan.fragment5.SettingActivity;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The chat service reports a sign-in on another device, and EasyService signs the user out. */
@RunWith(RobolectricTestRunner.class)
public class EasyServiceTest extends ServerTest {

    @Before
    public void start() throws Exception {
        // The reset before the test means no chat session from an earlier test can satisfy or
        // disturb the checks.
        InMemoryChatService.reset();
    }

    @After
    public void stop() {
        // The reset after the test keeps this test's session from reaching the next test.
        InMemoryChatService.reset();
    }

    /** Signs 张三 in to the app and, as LoginActivity does, to the chat service. */
    private static void signInWithChat() {
        // The app sign-in comes first, then the chat login uses the account id as both name and
        // password. The callbacks are empty because awaitIdle waits for the result instead.
        TestSupport.signIn("13800000001", "123456");
        EMClient.getInstance().login("1001", "1001", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        // Waits until the chat service has handled the login, so a current chat user exists before
        // the test goes on.
        InMemoryChatService.awaitIdle();
    }

    @Test
    public void aSignInElsewhereClearsTheSignInClosesTheScreensAndOpensLoginWithTheNotice() throws Exception {
        signInWithChat();
        MainActivity main = MainActivityTest.open();
        // The service under test is created after sign-in, so it is there to receive the chat
        // service's report.
        Robolectric.buildService(EasyService.class).create();
        // Two extra screens are opened so the test can check that the sign-out finishes them.
        Activity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The chat server of an unknown account reports nothing.
        InMemoryChatService.loginFromAnotherDevice("1002");
        InMemoryChatService.awaitIdle();
        // A report for another account must leave the app's sign-in flag set.
        assertEquals("ISLOGIN", PUB.sharedPreferences(main, "is_login", "#read"));

        ((Fragment2) main.getFragment(1)).refresh = false;
        // The refresh flag cleared just above lets the later check prove that the sign-out sets it
        // again.
        InMemoryChatService.loginFromAnotherDevice("1001");
        InMemoryChatService.awaitIdle();
        // Lets delayed work posted by the sign-out run before the state is checked.
        TestSupport.passTime(100);
        assertNull(EMClient.getInstance().getCurrentUser());
        // Each of the three keys must read as an empty string. The key is passed as the assertion
        // message, so a failure names the key.
        for (String key : new String[]{"access-user-token", "user_id", "is_login"}) {
            assertEquals(key, "", PUB.sharedPreferences(main, key, "#read"));
        }
        assertTrue(info.isFinishing());
        assertTrue(settings.isFinishing());
        // The main screen stays open but is reinitialised and back on tab 0.
        assertFalse(main.isFinishing());
        assertTrue(main.isInit);
        assertEquals(0, main.position);
        assertTrue(((Fragment2) main.getFragment(1)).refresh);

        // The started activity is read from the application, not from a screen, because the start
        // comes from outside the screens.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("type", -1));
        // Building the login screen from that intent shows the dialog whose message is checked
        // next.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("您的账号异地登录，如非本人操作请修改密码！",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void withTheMainScreenClosedASignInElsewhereStillOpensLogin() throws Exception {
        signInWithChat();
        Robolectric.buildService(EasyService.class).create();
        // Every screen has been closed; the service still runs.
        ActivityCollector.activities.clear();
        InMemoryChatService.loginFromAnotherDevice("1001");
        InMemoryChatService.awaitIdle();
        // The sign-in flag is cleared even with no screen open to close.
        assertEquals("", PUB.sharedPreferences(RuntimeEnvironment.getApplication(), "is_login", "#read"));
        // Login is still started from the application.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
