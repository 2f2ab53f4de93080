/*
 * Tests the My tab, fragment 4 of MainActivity. openMain grants every permission the app's package
 * declares before building MainActivity, and badge reads a badge view's private text by
 * reflection; both are public static. One test detaches the tab while its start-up load and a pull
 * refresh are pending and expects no crashes. The other checks the signed-out redirect to login,
 * the signed-in summary and badges, the screen each entry opens and sharing.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

/** The My tab (Fragment5) in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class Fragment5Test extends MineScreenTest {

    /** MainActivity as the start reaches it: the person has allowed the app's permissions. */
    public static ActivityController<MainActivity> openMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The requested permissions come from the package info, so the activity starts with all of
        // them granted.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The text a badge shows, or null when hidden. */
    public static String badge(View view) throws Exception {
        Field text = BGABadgeImageView.class.getDeclaredField("badgeText");
        text.setAccessible(true);
        return (String) text.get(view);
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void leavingTheTabWhileItLoadsTwiceCrashesNothing() throws Exception {
        List<Throwable> crashes = Screens.crashes();
        TestSupport.signIn("13800000001", "123456");
        // Fragment 4 is the My tab.
        Fragment tab = openMain().get().getFragment(4);
        FragmentManager fm = tab.getFragmentManager();
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow(); // onStart loads
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener"); // and a pull refreshes
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.getView().findViewById(R.id.fragment5_srf))).onRefresh();
        fm.beginTransaction().detach(tab).commitNow();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void signedInTheTabShowsTheSummaryOpensEachEntryAndShares() throws Exception {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        TestSupport.tap(main.findViewById(R.id.main_tab5_ll)); // signed out: the login screen
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login Intent carries type 4.
        assertEquals(4, login.getIntExtra("type", 0));

        TestSupport.signIn("13800000001", "123456"); // and back from it
        // The lifecycle is cycled the way it would be when coming back from the login screen, so
        // the tab sees the new sign-in.
        controller.pause().stop().restart().start().resume();
        TestSupport.tap(main.findViewById(R.id.main_tab5_ll));
        View tab = main.getFragment(4).getView();
        TestSupport.waitUntil("summary", () -> text(tab, R.id.fragment5_username).equals("用户名：张三"));
        assertEquals("¥ 500.00|120工分|2张|NNW10001", text(tab, R.id.fragment5_food_stamps_tv) + "|"
                + text(tab, R.id.fragment5_point_tv) + "|" + text(tab, R.id.fragment5_coupon_tv) + "|" + text(tab, R.id.fragment5_equipment_tv));
        int[] badges = {R.id.fragment5_pending_payment_iv, R.id.fragment5_pending_delivery_iv, R.id.fragment5_pending_get_iv,
                R.id.fragment5_pending_comment_iv, R.id.fragment5_pending_over_iv, R.id.fragment5_my_main_iv};
        // The six badge texts are joined: pending payment, delivery, pickup and comment show 1
        // each, and the last order badge and the main badge show 2. A hidden badge would add the
        // text "null" and fail the compare.
        String shown = "";
        for (int id : badges) {
            shown += badge(tab.findViewById(id));
        }
        assertEquals("111122", shown);

        int[] entries = {R.id.img_shezhi, R.id.fragment5_userinfo, R.id.fragment5_my_main, R.id.fragment5_equitment_ll,
                R.id.fragment5_food_stamps, R.id.fragment5_recharge, R.id.fragment5_collection, R.id.fragment5_star,
                R.id.fragment5_more_order, R.id.fragment5_pending_payment_ll, R.id.fragment5_pending_delivery_ll,
                R.id.fraggment5_pending_get_ll, R.id.fragment5_pending_comment_ll, R.id.fragment5_pending_over_ll};
        Class<?>[] screens = {SettingActivity.class, MyInfoActivity.class, MyIndexActivity.class, EquipmentCenterActivity.class,
                FoodstampsActivity.class, ReChargeActivity.class, CollectionActivity.class, MyStarActivity.class};
        // The first eight entries open the screens listed in order, and the remaining six all open
        // MyOrderActivity.
        for (int i = 0; i < entries.length; i++) {
            TestSupport.tap(tab.findViewById(entries[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals((i < 8 ? screens[i] : MyOrderActivity.class).getName(), intent.getComponent().getClassName());
            // For i from 8 to 13, i - 9 gives -1 for the all-orders entry and 0 to 4 for the five
            // status entries.
            assertEquals(i < 8 ? -1 : i - 9, intent.getIntExtra("position", -1)); // the order entries: tabs 0-4
        }

        TestSupport.tap(tab.findViewById(R.id.fragment5_share));
        TestSupport.tap(dialog().findViewById(R.id.share_wechat));
        // Choosing WeChat in the share dialog reports success with a toast.
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
