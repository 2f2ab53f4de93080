/*
 * Runs the home tab inside MainActivity with every requested permission granted. It checks what
 * the tab loads from StubServer: the location fix reported for user 1001, the banner, the headline
 * ticker, the goods grid and list, and the screens its shortcuts open. The fix comes from system
 * properties named from FIX, which are set before the activity is built and cleared after each
 * test, so a test that sets none reports a zero fix. Two tests host the fragment without
 * MainActivity, to check a remade view and a home left before its answers.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Screens;
import com.seldavia.nanniwan.open.zxing.android.ZxingCaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** The home tab as MainActivity shows it first (permissions allowed), for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class Fragment1Test extends ServerTest {

    /**
     * Key/value pairs: even indexes hold property names and odd indexes their values, so 12
     * entries give six properties; the address value is what the user record's location is later
     * checked against.
     */
    private static final String[] FIX = {"latitude", "36.35", "longitude", "109.61", "city", "延安市",
            "district", "宝塔区", "street", "南泥湾镇", "address", "陕西省延安市宝塔区南泥湾镇"};

    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Runs before every test in the class, the hosted-fragment ones included, so each starts
        // signed in.
        TestSupport.signIn("13800000001", "123456");
    }

    @After
    public void stop() {
        // Steps over the names only; clearing each property keeps a fix set by one test from
        // reaching the next, which the zero-fix test depends on.
        for (int i = 0; i < FIX.length; i += 2) {
            System.clearProperty("amap." + FIX[i]);
        }
    }

    private Fragment1 home() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the manifest requests, then lets 100 ms of looper time pass so
        // the fragment tagged Fragment01 has been added before it is looked up.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.passTime(100);
        return (Fragment1) main.getSupportFragmentManager().findFragmentByTag("Fragment01");
    }

    @Test
    public void showsTheFixBannerHeadlinesAndGoodsAndOpensEachScreen() throws Exception {
        for (int i = 0; i < FIX.length; i += 2) {
            // Each property is set before MainActivity is built, so the fix is already in place
            // when the home tab asks for it.
            System.setProperty("amap." + FIX[i], FIX[i + 1]);
        }
        Fragment1 home = home();
        State.User me = StubServer.state().user(1001);
        TestSupport.waitUntil("the fix at the stand-in", () -> "陕西省延安市宝塔区南泥湾镇".equals(me.location));
        // The stub keeps the fix as strings, longitude then latitude from FIX. The header joins
        // city, district and street, so it shows the address without its province part.
        assertEquals("109.61/36.35", me.longitude + "/" + me.latitude);
        assertEquals("延安市宝塔区南泥湾镇", home.fragment1HeaderLocation.getText().toString());

        // Waits for both goods views together: the grid's adapter must hold 4 items and the list's
        // adapter 2.
        TestSupport.waitUntil("the home goods", () -> home.fragment1Ngv.getAdapter().getCount() == 4
                && home.fragment1Rev.getAdapter().getItemCount() == 2);
        // The ticker holds two child views that it swaps between; a count of 2 means the headlines
        // have arrived.
        TestSupport.waitUntil("the headlines", () -> home.fragment1Vtv.getChildCount() == 2);
        assertEquals(3, ((ViewPager) home.fragment1ConvenientBanner.getChildAt(0)).getAdapter().getCount());
        // The ticker's two pages take two headlines each; it has moved on to the second at once.
        assertEquals("红色旅游线路上新 南泥湾小米新米上市", text(home.fragment1Vtv.getCurrentView(), R.id.hot_tv1)
                + " " + text(home.fragment1Vtv.getCurrentView(), R.id.hot_tv2));
        assertEquals("洛川苹果 5kg", text(Screens.row(home.fragment1Rev, 0), R.id.fragment1_rev_title));

        // taps and opens are parallel arrays: the tap at each index must start the activity at the
        // same index, so both must change together; the scan button opens the capture screen.
        int[] taps = {R.id.garden_ll, R.id.traval_ll, R.id.health_care_ll, R.id.all_thing_ll, R.id.fragment1_header_scan};
        Class<?>[] opens = {VegetablegardenActivity.class, TravalerActivity.class, BaicaoGardenActivity.class,
                CommuneSchoolActivity.class, ZxingCaptureActivity.class};
        for (int i = 0; i < taps.length; i++) {
            TestSupport.tap(home.getView().findViewById(taps[i]));
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withLocationOffTheRowHidesAndTheStandInGetsNoPlace() throws Exception {
        Fragment1 home = home();
        State.User me = StubServer.state().user(1001);
        // With no properties set, the stub receives longitude and latitude as "0". A toast is
        // shown, and the location row turns INVISIBLE rather than GONE, so it keeps its space.
        TestSupport.waitUntil("the zero fix at the stand-in", () -> "0".equals(me.longitude) && "0".equals(me.latitude));
        assertEquals("定位权限未开启,请开启", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, home.fragment1LocationLl.getVisibility());
    }

    @Test
    public void theTickerGoesOnPastTheFourthHeadline() throws Exception {
        // Three more titles with their article URLs are appended to the stub's headlines before
        // the home is built.
        for (int i = 4; i <= 6; i++) {
            State.Headline h = new State.Headline();
            h.title = "头条" + i;
            h.file_url = "http://app.shop.example/article/" + i;
            StubServer.state().headlines.add(h);
        }
        Fragment1 home = home();
        TestSupport.waitUntil("the headlines", () -> home.fragment1Vtv.getChildCount() == 2);
        // Headlines 3 and 4 show at once; after one pause come 5 and 6.
        TestSupport.passTime(2500);
        // 2500 ms is treated as one ticker pause; the current page then shows the fifth and sixth
        // titles in its two slots.
        assertEquals("头条5 头条6", text(home.fragment1Vtv.getCurrentView(), R.id.hot_tv1)
                + " " + text(home.fragment1Vtv.getCurrentView(), R.id.hot_tv2));
    }

    /**
     * Reads a text view under a given root; used here for the ticker's current page.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aViewMadeAgainLoadsTheHeadlinesAgain() {
        // The fragment is hosted without MainActivity, and the test passes only if the headlines
        // arrive again after the view is remade, so a new view must ask for them again.
        Fragment1 home = ArticleLists.host(new Fragment1());
        TestSupport.waitUntil("the headlines", () -> home.fragment1Vtv.getChildCount() == 2);
        ArticleLists.remakeView(home);
        TestSupport.waitUntil("the headlines again", () -> home.fragment1Vtv.getChildCount() == 2);
    }

    @Test
    public void aHomeLeftBeforeTheFixDropsIt() {
        // The empty action starts no extra request, so only the home's own first requests are
        // pending when it is left.
        ArticleLists.leaveBeforeTheAnswers(new Fragment1(), () -> { });
    }
}
