/*
 * Checks the password-change screen's field checks and its round trip with StubServer for user
 * 1002. The first test walks the checks in the order the screen applies them. A missing old
 * password and mismatched new passwords are refused without waiting, and a wrong old password is
 * refused by the server. A valid change follows, proven by signing in with the new password and
 * failing with the old one. The second test makes the server fail the change and expects the
 * screen to stay open.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.EditText;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditPwdActivityTest extends MineScreenTest {

    @Test
    public void checksTheFieldsThenChangesThePassword() {
        TestSupport.signIn("13800000002", "abcdef");
        EditPwdActivity activity = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        EditText old = activity.findViewById(R.id.edit_pwd_old);
        EditText new1 = activity.findViewById(R.id.edit_pwd_new);
        EditText new2 = activity.findViewById(R.id.edit_pwd_new_sure);
        View submit = activity.findViewById(R.id.edit_pwd_submit);

        TestSupport.tap(submit);
        assertEquals("旧密码需要输入", ShadowToast.getTextOfLatestToast());
        old.setText("abcdef");
        new1.setText("654321");
        // 654320 differs from 654321 in one digit, so the mismatch check fires and the toast is
        // there right after the tap.
        new2.setText("654320");
        TestSupport.tap(submit);
        assertEquals("两次密码不相同", ShadowToast.getTextOfLatestToast());
        // With the new passwords now matching, the wrong old password reaches the server, whose
        // refusal comes back later, hence waitUntil rather than a plain assert.
        old.setText("abcxyz");
        new2.setText("654321");
        TestSupport.tap(submit);
        TestSupport.waitUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        old.setText("abcdef");
        TestSupport.tap(submit);
        TestSupport.waitUntil("the change", activity::isFinishing);
        TestSupport.signIn("13800000002", "654321");
        // A failed sign-in surfaces from TestSupport.signIn as an AssertionError, so this proves
        // the old password no longer works.
        assertThrows(AssertionError.class, () -> TestSupport.signIn("13800000002", "abcdef"));
    }

    @Test
    public void anErrorStatusFromTheServerLeavesTheScreenOpen() throws Exception {
        TestSupport.signIn("13800000002", "abcdef");
        EditPwdActivity activity = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_pwd_old)).setText("abcdef");
        ((EditText) activity.findViewById(R.id.edit_pwd_new)).setText("654321");
        ((EditText) activity.findViewById(R.id.edit_pwd_new_sure)).setText("654321");
        StubServer.state().user(1002).password = null; // the server fails on the change: HTTP 500
        TestSupport.tap(activity.findViewById(R.id.edit_pwd_submit));
        // The answer must be handled before the check, or the screen would still be open simply
        // because nothing had come back.
        Screens.letAnswersArrive();
        assertFalse(activity.isFinishing());
    }
}
