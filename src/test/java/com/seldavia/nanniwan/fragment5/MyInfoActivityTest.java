/*
 * Tests the profile screen: setup signs in, builds MyInfoActivity and waits until the nickname
 * shows. Each row is edited through its dialog, and the shown line and the server's record of user
 * 1001 are compared. The avatar test writes a real PNG to the public Pictures directory so the
 * gallery has an item, then hands the gallery's result back and waits for the uploaded path. With
 * the server stopped, tapping a row must open no dialog.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest extends MineScreenTest {

    private MyInfoActivity activity;

    @Before
    public void open() {
        TestSupport.signIn("13800000001", "123456");
        activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TestSupport.waitUntil("the profile", () -> activity.myInfoNickTv.getText().length() > 0);
    }

    @Test
    public void showsTheProfileAndSavesEachEditedField() {
        // shown joins nickname, email, sex and birthday with single spaces, so one string checks
        // all four rows.
        assertEquals("张三 zhangsan@example.com 男 1990-5-1", shown());
        typeInDialog(R.id.my_info_nick_ll, "");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The empty nickname is refused with a toast. Its dialog is then dismissed by hand before
        // the next edit.
        ShadowDialog.getLatestDialog().dismiss();

        typeInDialog(R.id.my_info_nick_ll, "张老三");
        typeInDialog(R.id.my_info_email_ll, "zs@example.org");
        TestSupport.tap(activity.findViewById(R.id.my_info_sex_ll));
        TestSupport.tap(text(dialog(), "女"));
        TestSupport.tap(activity.findViewById(R.id.my_info_birthday_ll));
        // Confirming the date picker as it opens must give 1950-01-01. The screen shows 女 while
        // the server stores sex as 2.
        TestSupport.tap(text(dialog(), "确定"));
        TestSupport.waitUntil("the edits", () -> shown().equals("张老三 zs@example.org 女 1950-01-01"));
        State.User me = StubServer.state().user(1001);
        assertEquals("张老三 zs@example.org 2 1950-01-01", me.nickname + " " + me.email + " " + me.sex + " " + me.birthday);
    }

    @Test
    public void uploadsTheAvatarPickedFromTheGallery() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.tap(activity.findViewById(R.id.my_info_icon_ll));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        // Clicking the grid's first item picks the single PNG written above. The gallery's result
        // code and intent are then delivered to the profile screen.
        nth(gallery.getWindow().getDecorView(), GridView.class, 0).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());

        TestSupport.waitUntil("the upload", () -> StubServer.state().user(1001).head_pic.startsWith("uploads/"));
        String path = StubServer.state().user(1001).head_pic;
        // The uploaded path must also reach the stored preference headPic.
        TestSupport.waitUntil("the stored avatar", () -> path.equals(PUB.sharedPreferences(activity, "headPic", "#read")));
    }

    private String shown() {
        return activity.myInfoNickTv.getText() + " " + activity.myInfoEmailTv.getText() + " "
                + activity.myInfoSexTv.getText() + " " + activity.myInfoBirthdayTv.getText();
    }

    private void typeInDialog(int row, String value) {
        TestSupport.tap(activity.findViewById(row));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.info_edit)).setText(value);
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.info_sure));
    }

    /** Before the profile has loaded (the server down), the rows open no editor. */
    @Test
    public void withoutTheProfileTheRowsOpenNoEditor() throws Exception {
        StubServer.stop();
        activity = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // With the profile never loaded, the tap must leave the latest dialog the same object as
        // before.
        WalletScreens.settle();
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.tap(activity.findViewById(R.id.my_info_nick_ll));
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
