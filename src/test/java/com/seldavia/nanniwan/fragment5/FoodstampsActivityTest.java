/*
 * Tests the food stamps screen for user 1001: a recharge tab and an account-details tab in a
 * ViewPager, with the details loaded page by page into a list. The recharge path picks Alipay and
 * submits, which creates one unpaid charge order and leaves the balance as it was. Other tests
 * destroy the screen, or detach its details fragment, while requests are pending and expect
 * Screens.crashes to stay empty. The last test makes a late second-page answer meet a refresh.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.TestSupport.tap;
import static com.seldavia.nanniwan.fragment5.WalletScreens.text;
import static com.seldavia.nanniwan.fragment5.WalletScreens.unpaid;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.ViewGroup;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.adapter.FoodStampsRightAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FoodstampsActivityTest extends ServerTest {

    @Before
    public void start() throws Exception {
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void rechargeTabAccountDetailsAndCustomerService() throws Exception {
        FoodstampsActivity screen = Robolectric.buildActivity(FoodstampsActivity.class).setup().get();
        // The recharge grid is filled from the server, so the test waits for its three amount
        // choices before reading anything.
        waitUntil("the recharge tab", () -> screen.findViewById(R.id.recharge_gl) != null
                && ((GridLayout) screen.findViewById(R.id.recharge_gl)).getChildCount() == 3);
        assertEquals("¥ 500.00", text(screen, R.id.food_stamps_total));

        ViewGroup details = screen.findViewById(R.id.vegetable_mRecyclerView);
        // The details list is taken as the last child of its container, found by position rather
        // than by id.
        RecyclerView records = (RecyclerView) details.getChildAt(details.getChildCount() - 1);
        // The list's wrapper adds one load-more footer to the three records.
        waitUntil("the account details", () -> records.getAdapter().getItemCount() == 4);
        // Row 0 holds the +500.00 record.
        assertEquals("+500.00", text(row(records, 0), R.id.acount_num));

        tap(screen.findViewById(R.id.view_header_right));
        assertEquals(ChatActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        tap(screen.findViewById(R.id.re_charge_alipay));
        tap(screen.findViewById(R.id.food_stamps_submit));
        waitUntil("alipay's answer", () -> unpaid("充值100", "appAlipay") == 1);
        // Submitting only creates the order, so the balance stays at 500.00.
        assertEquals("500.00", StubServer.state().user(1001).user_money);
    }

    @Test
    public void leavingWhileAlipayIsOpenCrashesNothingAndAFailedLoadSaysSo() throws Exception {
        // The crash list is taken before the screen opens, so errors from later callbacks are
        // caught in it.
        List<Throwable> crashes = Screens.crashes();
        ActivityController<FoodstampsActivity> controller = Robolectric.buildActivity(FoodstampsActivity.class).setup();
        FoodstampsActivity screen = controller.get();
        waitUntil("the recharge tab", () -> screen.findViewById(R.id.recharge_gl) != null
                && ((GridLayout) screen.findViewById(R.id.recharge_gl)).getChildCount() == 3);
        tap(screen.findViewById(R.id.re_charge_alipay));
        tap(screen.findViewById(R.id.food_stamps_submit));
        waitUntil("the charge order", () -> unpaid("充值100", "appAlipay") == 1);
        // The screen is destroyed while the Alipay step is still open, and the answers that come
        // afterwards must not crash.
        controller.pause().stop().destroy();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());

        StubServer.stop();
        FoodstampsActivity failed = Robolectric.buildActivity(FoodstampsActivity.class).setup().get();
        // With the server stopped, the first load fails and shows the network toast.
        waitUntil("the message", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        tap(failed.findViewById(R.id.food_stamps_submit)); // no amount to charge
        // The amounts never loaded, so no amount is selected and submit asks for one.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheDetailsWhileTheyLoadCrashesNothing() throws Exception {
        List<Throwable> crashes = Screens.crashes();
        FoodstampsActivity screen = Robolectric.buildActivity(FoodstampsActivity.class).setup().get();
        // getItem(1) is the details page, the second page of the pager.
        Fragment details = ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter()).getItem(1);
        waitUntil("the details page", () -> details.getView() != null);
        FragmentManager fm = screen.getSupportFragmentManager();
        // Detach, attach and detach again: the attach starts a load, and the second detach removes
        // the view before that answer arrives.
        fm.beginTransaction().detach(details).commitNow();
        fm.beginTransaction().attach(details).commitNow(); // loads the first page
        fm.beginTransaction().detach(details).commitNow();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aRefreshWhileMorePagesLoadKeepsTheFirstPageFirst() throws Exception {
        // Adds nine more records for user 1001, worth +1.00 to +9.00, so the details span more
        // than one page.
        for (int i = 1; i <= 9; i++) {
            State.Log log = new State.Log();
            log.user_id = 1001;
            log.desc = "充值";
            log.change_data = "2025-11-0" + i + " 10:00";
            log.user_money = "+" + i + ".00";
            StubServer.state().account_log.add(log);
        }
        FoodstampsActivity screen = Robolectric.buildActivity(FoodstampsActivity.class).setup().get();
        ViewGroup details = screen.findViewById(R.id.vegetable_mRecyclerView);
        RecyclerView records = (RecyclerView) details.getChildAt(details.getChildCount() - 1);
        // 11 items are ten records plus the load-more footer, as 4 were three records plus the
        // footer above.
        waitUntil("the first page", () -> records.getAdapter().getItemCount() == 11);
        // The fragment's adapter is private, so it is read by reflection from the fragment found
        // in the fragment manager.
        Field field = FoodStampsRightFragment.class.getDeclaredField("mAdapter");
        field.setAccessible(true);
        FoodStampsRightAdapter adapter = (FoodStampsRightAdapter) field.get(screen.getSupportFragmentManager()
                .getFragments().stream().filter(FoodStampsRightFragment.class::isInstance).findFirst().get());

        // What the list's load-more and then its pull-to-refresh call; the second page's answer
        // arrives first.
        adapter.getData(0);
        // Spins until a task is queued on the main looper, or 20 seconds pass, so the refresh is
        // asked while the second page's answer is still waiting to run.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // The refresh call, made after the load-more answer is already queued.
        adapter.getData(1);
        waitUntil("the first page again", () -> records.getAdapter().getItemCount() == 11
                && "+500.00".equals(text(row(records, 0), R.id.acount_num)));
        // Row 9 holding +7.00 shows the list is in first-page order, with no second-page rows
        // mixed in.
        assertEquals("+7.00", text(row(records, 9), R.id.acount_num));
    }
}
