/*
 * Robolectric tests of the password reset against a stub server. ForgetActivity checks the phone
 * and SMS code, then starts ForgetPwdActivity, which requires the two password entries to match
 * before it sets the new one. The first test walks the whole path, including each validation
 * toast. It ends by logging in through the API to show that the old password is refused and the
 * new one accepted. The second test checks that a code request's spinner and toast still finish
 * after the screen is stopped, and that the back icon closes the new-password screen.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.LoginAnRegisterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The forgotten password: the phone verified by SMS code, then the new password set. */
@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest extends ServerTest {

    @Test
    public void verifiesThePhoneThenSetsTheNewPassword() {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        TestSupport.tap(forget.editForgetGetcode);
        // An empty phone is rejected on the device, so the toast is there right after the tap with
        // no waiting.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        forget.editForgetPhone.setText("13900000000");
        TestSupport.tap(forget.editForgetGetcode);
        // An unregistered phone is refused by the server, so the test polls until that toast
        // appears.
        TestSupport.waitUntil("the unknown phone", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        forget.editForgetPhone.setText("13800000003");
        TestSupport.tap(forget.findViewById(R.id.edit_phone_submit));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(forget.editForgetGetcode);
        TestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is taken from what the stub server last sent, so the test does not depend on
        // its value.
        forget.editForgetCode.setText(StubServer.state().lastSmsCode("13800000003"));
        TestSupport.tap(forget.findViewById(R.id.edit_phone_submit));
        // A verified phone finishes this screen and starts the next one.
        TestSupport.waitUntil("the verification", forget::isFinishing);
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent ForgetActivity started, so it gets the same extras the app would
        // pass.
        ActivityController<ForgetPwdActivity> pwdScreen = Robolectric.buildActivity(ForgetPwdActivity.class, next).setup();
        ForgetPwdActivity pwd = pwdScreen.get();
        pwd.forgetPwdNew.setText("newpass8");
        pwd.forgetPwdNewSure.setText("newpass9");
        TestSupport.tap(pwd.findViewById(R.id.forget_pwd_submit));
        // A mismatch is caught on the device, before any request is sent.
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        pwd.forgetPwdNewSure.setText("newpass8");
        TestSupport.tap(pwd.findViewById(R.id.forget_pwd_submit));
        // The user leaves the app before the answer; it still arrives and closes the screen.
        pwdScreen.pause().stop();
        TestSupport.waitUntil("the new password", pwd::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());

        // The status is 0 after logging in with the old password and 1 with the new one.
        assertEquals(0, login("13800000003", "888888"));
        assertEquals(1, login("13800000003", "newpass8"));
    }

    @Test
    public void aCodeAskedForJustBeforeLeavingStillEndsTheSpinnerAndTheBackIconCloses() {
        ActivityController<ForgetActivity> screen = Robolectric.buildActivity(ForgetActivity.class).setup();
        screen.get().editForgetPhone.setText("13800000003");
        TestSupport.tap(screen.get().editForgetGetcode);
        // The latest dialog right after the tap is the request's spinner.
        Dialog spinner = ShadowDialog.getLatestDialog();
        screen.pause().stop();
        // The spinner must hide even though the screen is already stopped.
        TestSupport.waitUntil("the code's answer", () -> !spinner.isShowing());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        // Built with no intent, only to check the header's back icon.
        ForgetPwdActivity pwd = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        TestSupport.tap(pwd.findViewById(R.id.view_header_back));
        assertTrue(pwd.isFinishing());
    }

    private int login(String mobile, String password) {
        // Calls the login API directly, blocks for its first answer and returns the status field.
        // The last two arguments are null.
        return new ApiFactory().createApi(RuntimeEnvironment.getApplication(), LoginAnRegisterService.class)
                .login(mobile, password, null, null).blockingFirst().getStatus();
    }
}
