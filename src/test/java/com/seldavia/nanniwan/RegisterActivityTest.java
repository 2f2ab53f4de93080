/*
 * Takes RegisterActivity through its privacy-agreement link, its field checks in the order the
 * screen makes them, a code sent by the stub, and a successful registration. It then checks that
 * the stub recorded the user with the typed password, and that preferences hold that user as
 * signed in under the keys LoginActivity uses.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldavia.nanniwan.open.tbs.WebCoreActivity;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Registering, with the checks the screen makes, and the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {

    @Test
    public void registersWithTheSmsCodeAndSignsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The question link opens WebCoreActivity on the bundled privacy page, passing the page
        // and its title as extras.
        TestSupport.tap(register.registerQuistion);
        Intent agreement = shadowOf(register).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/privacyagreement.html", agreement.getStringExtra(WebCoreActivity.EXTRA_CONTENT));
        assertEquals("用户隐私协议", agreement.getStringExtra(WebCoreActivity.EXTRA_TITLE));

        // Each submit with a field missing shows one toast, in a fixed order: first phone, then
        // code, then password.
        TestSupport.tap(register.registerSubmitTv);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        register.registerPhoneEdt.setText("13900000005");
        TestSupport.tap(register.registerSubmitTv);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(register.registerGetcodeTv);
        // The code request goes over HTTP, so the test runs the looper until the toast confirming
        // it appears.
        TestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Typing the code the stub recorded for this number lets the next submit pass the code
        // check and stop at the password.
        register.registerCodeEdt.setText(StubServer.state().lastSmsCode("13900000005"));
        TestSupport.tap(register.registerSubmitTv);
        assertEquals("您忘了输入密码了", ShadowToast.getTextOfLatestToast());

        register.editPwdEdt.setText("secret7");
        register.editInviterEdt.setText("13800000001");
        TestSupport.tap(register.registerSubmitTv);
        // The screen finishes on success, so waiting on isFinishing covers the network round trip.
        TestSupport.waitUntil("the registration", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        State.User user = StubServer.state().user("13900000005");
        assertEquals("secret7", user.password);
        // Preferences are read by passing "#read". The stored user_id is the stub user's id as a
        // string, and the stored token maps to that same id in the stub's token table.
        assertEquals(String.valueOf(user.user_id), PUB.sharedPreferences(register, "user_id", "#read"));
        assertEquals(Integer.valueOf(user.user_id),
                StubServer.state().tokens.get(PUB.sharedPreferences(register, "access-user-token", "#read")));
        assertEquals("ISLOGIN", PUB.sharedPreferences(register, "is_login", "#read"));
    }
}
