/*
 * Drives the phone-change screen against StubServer in two stages: the user asks for an SMS code
 * for the old number and verifies it, then asks for and submits a code for the new number.
 * requestCode is the shared step. It types a number, taps the get-code button, waits for the sent
 * toast and reads back the code the server recorded for that number. The two tests differ only in
 * the final answer. Success moves user 1001's mobile and closes the screen, while an HTTP error
 * leaves both as they were.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditPhoneActivityTest extends MineScreenTest {

    @Test
    public void verifiesTheOldPhoneThenMovesToTheNewOne() {
        TestSupport.signIn("13800000001", "123456");
        EditPhoneActivity activity = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        // With no number typed yet, the get-code tap is refused at once with the empty-phone
        // toast, so no wait is needed.
        TestSupport.tap(activity.editPhoneGetcode);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        String oldCode = requestCode(activity, "13800000001");
        // Picks a wrong code that surely differs from the real one: if the server sent 000000 the
        // test types 111111, otherwise 000000.
        activity.editPhoneCode.setText(oldCode.equals("000000") ? "111111" : "000000");
        TestSupport.tap(activity.editPhoneSubmit);
        TestSupport.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        activity.editPhoneCode.setText(oldCode);
        TestSupport.tap(activity.editPhoneSubmit);
        // The submit button's text changing to 完成 marks the end of the first stage, so the next
        // code goes to the new number.
        TestSupport.waitUntil("the verification", () -> "完成".contentEquals(activity.editPhoneSubmit.getText()));

        activity.editPhoneCode.setText(requestCode(activity, "13900000009"));
        TestSupport.tap(activity.editPhoneSubmit);
        TestSupport.waitUntil("the change", () -> "13900000009".equals(StubServer.state().user(1001).mobile));
        // The success dialog stays for a second once the answer arrives, then the screen closes.
        TestSupport.waitUntil("the screen to close", activity::isFinishing);
        // Signing in with the new number and the unchanged password must give the same user id
        // 1001, which shows the account's mobile moved and no new account was made.
        assertEquals("1001", TestSupport.signIn("13900000009", "123456").getUser_id());
    }

    private static String requestCode(EditPhoneActivity activity, String mobile) {
        activity.editPhonePhone.setText(mobile);
        TestSupport.tap(activity.editPhoneGetcode);
        TestSupport.waitUntil("the code", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's state, so the test needs no real SMS.
        return StubServer.state().lastSmsCode(mobile);
    }

    /** An HTTP error answer to the change keeps the screen and the phone as they were. */
    @Test
    public void anErrorAnswerToTheChangeKeepsTheScreen() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        EditPhoneActivity activity = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        activity.editPhoneCode.setText(requestCode(activity, "13800000001"));
        TestSupport.tap(activity.editPhoneSubmit);
        TestSupport.waitUntil("the verification", () -> "完成".contentEquals(activity.editPhoneSubmit.getText()));
        activity.editPhoneCode.setText(requestCode(activity, "13900000009"));
        StubServer.state().users.add(new State.User()); // a user with no phone: the stand-in answers 500
        TestSupport.tap(activity.editPhoneSubmit);
        // The failing answer has to be handled before the asserts, or they would pass only because
        // nothing had arrived yet.
        WalletScreens.settle();
        assertFalse(activity.isFinishing());
        // The user keeps the old number, so the error answer changed nothing on the server.
        assertEquals("13800000001", StubServer.state().user(1001).mobile);
    }
}
