/*
 * Drives MainActivity under Robolectric against the stub server, which ServerTest starts with
 * fresh state before each test and stops after it. open() grants every permission the manifest
 * requests, builds the activity at position 0 and checks that the first started service is
 * EasyService. assertShown checks that only the given tab's fragment is visible and that only its
 * tab view is selected. The tests cover tapping tabs signed out and signed in, the update dialog
 * driven by the stub's version.inner_ver, the two-press Back exit caught through a
 * SecurityManager, and the page count after recreation.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import stubserver.StubServer;

/** The main screen's five tabs, the version check on /api/init, and Back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /**
     * Tab container ids in fragment order: assertShown pairs TABS[i] with main.getFragment(i), so
     * reordering this array breaks that pairing.
     */
    private static final int[] TABS = {R.id.main_tab1_ll, R.id.main_tab2_ll, R.id.main_tab3_ll, R.id.main_tab4_ll, R.id.main_tab5_ll};

    /** Opens the main screen as the splash does, the person allowing what it asks for. */
    public static MainActivity open() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting everything the package requests up front means no permission prompt stands
        // between setup and the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("position", 0)).setup().get();
        // getNextStartedService consumes the first queued service start, so this proves
        // EasyService was the first service started during setup.
        assertEquals(EasyService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        return main;
    }

    private static void assertShown(MainActivity main, int tab) {
        for (int i = 0; i < TABS.length; i++) {
            // For tab 2, fragments 0, 1, 3 and 4 must be hidden and fragment 2 shown; the message
            // names the index that broke the rule.
            assertEquals("fragment " + i, i != tab, main.getFragment(i).isHidden());
            assertEquals("tab " + i, i == tab, ((ViewGroup) main.findViewById(TABS[i])).getChildAt(0).isSelected());
        }
    }

    @Test
    public void signedOutTheOtherTabsAskForLoginAndSignedInTheyShowTheirFragment() throws Exception {
        MainActivity main = open();
        assertShown(main, 0);
        for (int i = 1; i < TABS.length; i++) {
            // Signed out, each tap on tabs 1 to 4 must start LoginActivity with "type" equal to
            // that tab's index, and must leave tab 0 showing.
            TestSupport.tap(main.findViewById(TABS[i]));
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(i, login.getIntExtra("type", -1));
            assertShown(main, 0);
        }

        // signIn stores the token and is_login as LoginActivity would; the order 1, 2, 3, 4, 0
        // ends with a tap back on the first tab.
        TestSupport.signIn("13800000001", "123456");
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            TestSupport.tap(main.findViewById(TABS[i]));
            assertShown(main, i);
        }
        // Signed in, none of the taps may have started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndTheSameShowsNothing() throws Exception {
        // The dialog is expected here with 2 on the stub, and not after the switch to 1 below.
        StubServer.state().version.inner_ver = 2;
        MainActivity main = open();
        TestSupport.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals(StubServer.state().version.desc, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.dismiss();
        main.finish();

        StubServer.state().version.inner_ver = 1;
        // Clearing the record of the latest dialog means a null after the second open can only
        // mean that open showed none.
        ShadowDialog.reset();
        open();
        // The checker asks on its own thread and hands the answer to the main looper.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ("VersionChecker".equals(t.getName())) {
                // The join, capped at 10 s, lets the check finish before passTime runs whatever
                // answer it posted to the main looper.
                t.join(10000);
            }
        }
        TestSupport.passTime(100);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnceWarnsAndBackAgainLeaves() throws Exception {
        MainActivity main = open();
        // The first Back comes 3000 ms in, and the second comes 1000 ms after it; the test expects
        // that gap to count as pressing again.
        TestSupport.passTime(3000);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second Back finishes and ends the process (System.exit), which is held off here.
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other check keeps the rest of the test running normally; only exit is
            // refused.
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                // The message carries the status, so the assertion below can see that the exit
                // code was 0.
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            TestSupport.passTime(1000);
            main.onBackPressed();
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // Removing the manager in finally, whether or not exit was reached, keeps it from
            // affecting later tests in the same JVM.
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        // isFinishing being true shows that finish ran before the exit call was refused.
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedItShowsOnePageATab() throws Exception {
        MainActivity before = open();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                before.getIntent()).setup();
        // recreate destroys the activity and rebuilds it from saved state. Counting only fragments
        // in main_fragment_container and expecting 5 means one page per tab, with none restored
        // and then added a second time.
        MainActivity main = screen.recreate().get();
        TestSupport.passTime(100);
        int pages = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment_container) pages++;
        }
        assertEquals(5, pages);
    }
}
