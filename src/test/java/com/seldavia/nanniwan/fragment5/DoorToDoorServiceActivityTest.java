/*
 * Tests booking an on-site visit for order 3 through pickers shown as dialogs. pick() gathers the
 * latest dialog's views with collect(), taps one row in each ListView column in tree order, then
 * taps 确定. The booking's time, address, phone and on-site flag are checked on the stub server's
 * order. The second test checks the toasts shown when the booking, or the address lookup, fails
 * with the server down.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/** Book a visit on a shipped order of visit goods (no shipping step: the seed's order 3). */
@RunWith(RobolectricTestRunner.class)
public class DoorToDoorServiceActivityTest extends ServerTest {

    @Test
    public void bookVisitWithRegionDateAndTime() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorToDoorServiceActivity.class).putExtra("order_id", 3);
        final DoorToDoorServiceActivity activity = Robolectric.buildActivity(DoorToDoorServiceActivity.class, intent).setup().get();
        // The dialog showing right after setup is the loading one, and the wait needs it closed
        // and the default address filled in.
        final Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the regions and the address", () -> !loading.isShowing()
                && activity.doorToDoorAddress.getText().toString().equals("浙江省杭州市西湖区北山街道湖滨路1号"));

        TestSupport.tap(activity.throwAleaseSubmit);
        // Submitting with no phone is refused before anything reaches the order, so its
        // appoint_time stays null.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        State.Order order = StubServer.state().order(3);
        assertNull(order.appoint_time);

        TestSupport.tap(activity.doorToDoorDate);
        pick(1, 0, 14); // next year (of tomorrow), January, the 15th
        // As the pick above notes, year row 1 is the year after tomorrow's, so the expected date
        // is that year followed by -01-15.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        String date = (tomorrow.get(Calendar.YEAR) + 1) + "-01-15";
        assertEquals(date, activity.doorToDoorDate.getText().toString());
        TestSupport.tap(activity.doorToDoorTime);
        pick(2, 30); // 10:30
        assertEquals("10:30", activity.doorToDoorTime.getText().toString());

        // The change-address control makes the region and detail filled in next the visit address,
        // and the stored onsite_address is built from them.
        TestSupport.tap(activity.doorToDoorGenghuan);
        TestSupport.tap(activity.doorToDoorEdt1);
        pick(3, 1, 0); // 陕西省 延安市 宝塔区
        assertEquals("陕西省延安市宝塔区", activity.doorToDoorEdt1.getText().toString());
        activity.doorToDoorEdt2.setText("南泥湾镇2号");
        TestSupport.tap(activity.doorToDoorGenghuan);
        activity.doorToDoorPhone.setText("13800000001");
        TestSupport.tap(activity.throwAleaseSubmit);

        TestSupport.waitUntil("the visit booked", activity::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The date and the time are joined by a space, while the region and the detail are joined
        // with none.
        assertEquals(date + " 10:30", order.appoint_time);
        assertEquals("陕西省延安市宝塔区南泥湾镇2号", order.onsite_address);
        assertEquals("13800000001", order.onsite_mobile);
        assertEquals(2, order.is_onsite);
    }

    /** Taps the given row in each column of the picker showing now, then its "确定". */
    private static void pick(int... rows) {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        int column = 0;
        for (View v : views) {
            if (v instanceof ListView) {
                ((ListView) v).performItemClick(null, rows[column], rows[column++]);
            }
        }
        for (View v : views) { // the bar with "确定" comes before the columns
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                TestSupport.tap(v);
            }
        }
    }

    private static void collect(View v, List<View> out) {
        // Each parent is added before its children, so the views come out in depth-first tree
        // order, the order pick() counts columns in.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A failed booking and a failed address lookup each say so, and with no address nothing is booked. */
    @Test
    public void failedRequestsSaySo() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorToDoorServiceActivity.class).putExtra("order_id", 3);
        DoorToDoorServiceActivity booking = Robolectric.buildActivity(DoorToDoorServiceActivity.class, intent).setup().get();
        TestSupport.waitUntil("the address", () -> booking.doorToDoorAddress.length() > 0);
        // The address loaded first, so only the booking request meets the stopped server.
        StubServer.stop();
        booking.doorToDoorPhone.setText("13800000001");
        TestSupport.tap(booking.throwAleaseSubmit);
        TestSupport.waitUntil("the booking's failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));

        // Clearing the toasts keeps the first failure's text from satisfying the next wait.
        ShadowToast.reset();
        // This screen starts with the server already down, so its address lookup fails.
        DoorToDoorServiceActivity activity = Robolectric.buildActivity(DoorToDoorServiceActivity.class, intent).setup().get();
        TestSupport.waitUntil("the lookup's failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        activity.doorToDoorPhone.setText("13800000001");
        TestSupport.tap(activity.throwAleaseSubmit);
        // With no address, submit is refused with a toast asking for one.
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
    }
}
