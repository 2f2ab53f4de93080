/*
 * Exercises the equipment centre for user 1001, who is signed in before each test, and the two
 * screens it opens. A list row's status opens the pickup booking in EquipmentReturnActivity, and a
 * pager card's action opens the lease return in ThrowALeaseActivity. fromTheCentre waits for both
 * the list and the pager to hold two devices, taps the chosen action and returns the started
 * Intent, which the tests pass to Robolectric to build the next screen. Results are checked in
 * StubServer's state: balance, account log, sale_status and visit address. Other tests cover an
 * unlabelled status, no equipment, a stopped server and leaving screens early.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.TestSupport.tap;
import static com.seldavia.nanniwan.fragment5.WalletScreens.text;
import static com.seldavia.nanniwan.fragment5.WalletScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EquipmentCenterActivityTest extends ServerTest {

    @Before
    public void start() throws Exception {
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void showsMyEquipmentAndPaysTheRentFromTheBalance() throws Exception {
        EquipmentCenterActivity centre = Robolectric.buildActivity(EquipmentCenterActivity.class).setup().get();
        FamiliarRecyclerView list = centre.findViewById(R.id.equipment_center_frcv2);
        // The list fills after an answer arrives, so rows are read only once both of user 1001's
        // devices are in it.
        waitUntil("my equipment", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("2026-01-01前需支付月租：30.00元", text(centre, R.id.equipment_center_money));
        assertEquals("租赁中", text(row(list, 0), R.id.equipment_center_item_statue));
        ViewPager pager = centre.findViewById(R.id.equipment_center_vp);
        waitUntil("the cards", () -> pager.getChildCount() == 2);

        tap(centre.findViewById(R.id.equipment_center_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's views are reached through its window's decor view.
        assertEquals("余额：500.00", text(pay.getWindow().getDecorView(), R.id.food_stamps_balance));
        tap(pay.findViewById(R.id.order_pay));
        waitUntil("paid", () -> !pay.isShowing());
        // The 500.00 balance less the 30.00 monthly rent shown above gives 470.00.
        assertEquals("470.00", StubServer.state().user(1001).user_money);
        // The rent payment is expected as the first entry of account_log.
        assertEquals("设备月租", StubServer.state().account_log.get(0).desc);
    }

    @Test
    public void aStatusWithNoLabelShowsNoneOnAReusedRow() throws Exception {
        EquipmentCenterActivity centre = Robolectric.buildActivity(EquipmentCenterActivity.class).setup().get();
        FamiliarRecyclerView list = centre.findViewById(R.id.equipment_center_frcv2);
        waitUntil("my equipment", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("预约上门", text(row(list, 1), R.id.equipment_center_item_statue));
        // Status 9 has no label in the row, and row 1 showed a label before, so a reused row must
        // clear its old text rather than keep it.
        StubServer.state().equipment(10002).sale_status = 9;
        tap(centre.findViewById(R.id.equipment_center_pay));
        ShadowDialog.getLatestDialog().cancel(); // closing the pay dialog reloads the list
        // The list reloads only once the pay dialog is cancelled, so this waits for the row to be
        // rebound with the new status.
        waitUntil("the row shown again", () -> text(row(list, 1), R.id.equipment_center_item_statue).isEmpty());
    }

    /** Opens my equipment and returns the screen that the tap on a device's action starts. */
    private Intent fromTheCentre(boolean card) throws Exception {
        EquipmentCenterActivity centre = Robolectric.buildActivity(EquipmentCenterActivity.class).setup().get();
        FamiliarRecyclerView list = centre.findViewById(R.id.equipment_center_frcv2);
        ViewPager pager = centre.findViewById(R.id.equipment_center_vp);
        waitUntil("my equipment", () -> list.getAdapter().getItemCount() == 2 && pager.getChildCount() == 2);
        if (card) {
            // The pager's child order is not assumed: the card whose serial reads NNW10001 is
            // taken, otherwise the other one.
            View first = "NNW10001".equals(text(pager.getChildAt(0), R.id.equipment_center_equipment_sn)) ? pager.getChildAt(0) : pager.getChildAt(1);
            tap(first.findViewById(R.id.equipment_center_throw_alea));
        } else {
            // Row 1 holds NNW10002, and tapping its status opens the pickup booking for it.
            tap(row(list, 1).findViewById(R.id.equipment_center_item_statue));
        }
        // The next screen is not launched here; the caller builds it from the returned Intent, so
        // each test picks the screen class itself.
        return shadowOf(centre).getNextStartedActivity();
    }

    @Test
    public void bookingThePickupRecordsPhoneRegionAndAddress() throws Exception {
        EquipmentReturnActivity screen = Robolectric.buildActivity(EquipmentReturnActivity.class, fromTheCentre(false)).setup().get();
        waitUntil("the device", () -> text(screen, R.id.equipment_return_num).equals("设备编号：NNW10002"));
        tap(screen.findViewById(R.id.equipment_return_submit));
        // The phone is checked first, and with phone and street filled the address is still
        // refused because no region has been picked yet.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.equipment_return_phone_edt)).setText("13900000009");
        ((EditText) screen.findViewById(R.id.equipment_return_edt2)).setText("幸福路8号");
        tap(screen.findViewById(R.id.equipment_return_submit));
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        // The region lists are private, so reflection is used to read them and wait until the
        // province and area lists are both filled and of equal length before the picker is opened.
        Field provinces = EquipmentReturnActivity.class.getDeclaredField("options1Items");
        Field areas = EquipmentReturnActivity.class.getDeclaredField("options3Items");
        provinces.setAccessible(true);
        areas.setAccessible(true);
        waitUntil("the regions", () -> ((List<?>) areas.get(screen)).size() > 0
                && ((List<?>) areas.get(screen)).size() == ((List<?>) provinces.get(screen)).size());
        tap(screen.findViewById(R.id.equipment_return_edt1));
        // Confirming the picker without moving it keeps its first entries, which become the region
        // prefix of the address checked below.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(screen.findViewById(R.id.equipment_return_submit));
        waitUntil("booked", screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Booking a pickup sets the device's sale_status to 7.
        assertEquals(7, StubServer.state().equipment(10002).sale_status);
        // The saved address is the picked region followed directly by the typed street.
        assertEquals("北京市市辖区东城区幸福路8号", StubServer.state().equipment(10002).visit_address);
    }

    @Test
    public void theLeaseReturnRequestIsRecordedAndShowsUnderReview() throws Exception {
        ThrowALeaseActivity screen = Robolectric.buildActivity(ThrowALeaseActivity.class, fromTheCentre(true)).setup().get();
        waitUntil("the device", () -> text(screen, R.id.throw_alease_num).equals("设备编号：NNW10001"));
        tap(screen.findViewById(R.id.throw_alease_submit));
        // The fields are checked in order, name first and then phone, so each tap shows the next
        // missing one.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.throw_alease_name_edt)).setText("王五");
        tap(screen.findViewById(R.id.throw_alease_submit));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.throw_alease_phone_edt)).setText("13900000009");
        tap(screen.findViewById(R.id.throw_alease_submit));

        waitUntil("the after-sale screen", screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // On success the screen finishes and starts SaleAfter2Activity with the string extra id
        // "1".
        assertEquals(SaleAfter2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        // A lease return sets sale_status to 5, which a freshly opened centre shows on the
        // device's row.
        assertEquals(5, StubServer.state().equipment(10001).sale_status);
        EquipmentCenterActivity centre = Robolectric.buildActivity(EquipmentCenterActivity.class).setup().get();
        FamiliarRecyclerView list = centre.findViewById(R.id.equipment_center_frcv2);
        waitUntil("my equipment", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("审核中", text(row(list, 0), R.id.equipment_center_item_statue));
    }

    @Test
    public void withNoEquipmentTheEmptyNoteShows() {
        // Removing every device of user 1001 makes the list answer empty.
        StubServer.state().equipment.removeIf(e -> e.user_id == 1001);
        EquipmentCenterActivity centre = Robolectric.buildActivity(EquipmentCenterActivity.class).setup().get();
        waitUntil("the empty note", () -> centre.findViewById(R.id.equipment_center_empty).getVisibility() == View.VISIBLE);
        // When the list is empty, the content area is hidden while the empty note shows.
        assertEquals(View.GONE, centre.findViewById(R.id.equipment_center_content).getVisibility());
    }

    /** When the pickup screen's details can't be had, it says so. */
    @Test
    public void thePickupScreenSaysWhenItsDetailsFail() throws Exception {
        Intent pickup = fromTheCentre(false);
        // The Intent is taken while the server still runs, so only the pickup screen's own details
        // request meets the stopped server.
        StubServer.stop();
        EquipmentReturnActivity screen = Robolectric.buildActivity(EquipmentReturnActivity.class, pickup).setup().get();
        waitUntil("the failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the next assert prove the tap showed the message anew.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.equipment_return_submit)); // no rental to send
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
    }

    /** Leaving a device's pickup or lease screen before its details arrive is safe. */
    @Test
    public void leavingBeforeTheDetailsArriveIsSafe() throws Exception {
        Intent pickup = fromTheCentre(false);
        Intent lease = fromTheCentre(true);
        // Screens.lateErrors collects the errors raised by answers that arrive after the block,
        // and none are expected.
        assertEquals(Collections.emptyList(), Screens.lateErrors(() -> {
            synchronized (StubServer.state()) { // the stand-in answers once the user has left
                // Each screen goes through its whole lifecycle to destroy inside the block, so any
                // answer lands on a destroyed activity.
                Robolectric.buildActivity(EquipmentReturnActivity.class, pickup).setup().pause().stop().destroy();
                return Robolectric.buildActivity(ThrowALeaseActivity.class, lease).setup().pause().stop().destroy();
            }
        }));
    }
}
