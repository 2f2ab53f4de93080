/*
 * Checks the settings screen end to end for a signed-in user. It opens the main screen, puts 3 MB
 * into the app's cache folder, then opens SettingActivity and reads the cache size and version
 * shown. Each row is tapped in turn, checking which screen it starts. Clearing the cache is
 * checked on both the label and the folder. Exit is tapped last, because it finishes the settings
 * screen and signs the user out.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hyphenate.chat.InMemoryChatService;
import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.MainActivityTest;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment2.Fragment2;
import com.seldavia.nanniwan.open.tbs.WebCoreActivity;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The settings rows open what they name, clearing the cache shows the new size, exit signs out. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest extends MineScreenTest {

    /**
     * Taps the row and returns the class name of the activity that the tap started. Robolectric's
     * getNextStartedActivity takes that intent off the queue, so each call sees only its own tap.
     * If the tap starts nothing, the null intent makes getComponent throw.
     */
    private static String opens(Activity settings, int row) {
        TestSupport.tap(settings.findViewById(row));
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRowsOpenWhatTheyNameAndExitSignsOut() throws Exception {
        InMemoryChatService.reset();
        TestSupport.signIn("13800000001", "123456");
        MainActivity main = MainActivityTest.open();
        File cacheDir = main.getCacheDir();
        // Writes 3 * 1024 * 1024 = 3145728 zero bytes, so the size shown when the screen opens is
        // in megabytes.
        try (FileOutputStream out = new FileOutputStream(new File(cacheDir, "pictures.bin"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = settings.findViewById(R.id.setting_cache_tv);
        // The label's own text is the failure message, so a failing run shows what was actually
        // displayed.
        assertTrue(cache.getText().toString(), cache.getText().toString().endsWith("MB"));
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.setting_version_tv)).getText().toString());

        assertEquals(AddressActivity.class.getName(), opens(settings, R.id.setting_address_ll));
        assertEquals(EditPwdActivity.class.getName(), opens(settings, R.id.setting_edit_pwd_ll));
        assertEquals(EditPhoneActivity.class.getName(), opens(settings, R.id.setting_edit_phone_ll));
        TestSupport.tap(settings.findViewById(R.id.setting_about_ll));
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("file:///android_asset/about_our.html", about.getStringExtra(WebCoreActivity.EXTRA_CONTENT));
        assertEquals("关于我们", about.getStringExtra(WebCoreActivity.EXTRA_TITLE));
        // The version row shows a value but opens nothing, so the queue of started activities must
        // stay empty.
        TestSupport.tap(settings.findViewById(R.id.setting_version_ll));
        assertNull(shadowOf(settings).getNextStartedActivity());

        TestSupport.tap(settings.findViewById(R.id.setting_cache_ll));
        // After clearing, the label drops to "0K" and the cache folder holds no files at all,
        // including the one written above.
        assertEquals("0K", cache.getText().toString());
        assertEquals(0, cacheDir.list().length);

        ((Fragment2) main.getFragment(1)).refresh = false;
        // The line just above sets Fragment2's refresh to false, so the final assertion proves
        // that exit sets it back to true.
        TestSupport.tap(settings.findViewById(R.id.setting_exit));
        for (String key : new String[]{"access-user-token", "user_id", "is_login"}) {
            // Each of the three sign-in keys must read back as an empty string once the user has
            // signed out.
            assertEquals(key, "", PUB.sharedPreferences(settings, key, "#read"));
        }
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default is -1, so an intent missing the "type" extra fails here instead of passing
        // as 0.
        assertEquals(0, login.getIntExtra("type", -1));
        assertTrue(settings.isFinishing());
        assertTrue(main.isInit);
        assertTrue(((Fragment2) main.getFragment(1)).refresh);
    }
}
