/*
 * Tests buying out a rented device from the equipment list. Each test starts signed in with the
 * one rented device listed, order() opens the pay dialog, and the dialog's buttons choose balance,
 * Alipay or WeChat payment. Results are checked on the stub server's user balance, on the device's
 * sale_status and on the unpaid records.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.WalletScreens.settle;
import static com.seldavia.nanniwan.TestSupport.tap;
import static com.seldavia.nanniwan.fragment5.WalletScreens.text;
import static com.seldavia.nanniwan.fragment5.WalletScreens.unpaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BuyEquipmentActivityTest extends ServerTest {

    private BuyEquipmentActivity screen;
    private FamiliarRecyclerView list;

    @Before
    public void start() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        screen = Robolectric.buildActivity(BuyEquipmentActivity.class).setup().get();
        list = screen.findViewById(R.id.buy_equipment_frc);
        // One rented device listed is a precondition of every test here, and order() relies on it
        // being the chosen one.
        waitUntil("my rented equipment", () -> list.getAdapter().getItemCount() == 1);
    }

    /** Orders the chosen device (the first is chosen at the start) and returns the pay dialog. */
    private Dialog order() throws Exception {
        // The dialog showing before the tap is kept so the wait can tell the new pay dialog apart
        // from it.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.buy_equipment_submit));
        waitUntil("the pay dialog", () -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theBalancePaysWhenItCoversThePriceAndIsRefusedWhenNot() throws Exception {
        Dialog pay = order();
        assertEquals("¥ 800.00", text(pay.getWindow().getDecorView(), R.id.order_price));
        tap(pay.findViewById(R.id.order_pay));
        // The refusal leaves the dialog open, so there is no change to wait on and the test
        // settles pending work instead.
        settle();
        assertTrue(pay.isShowing());
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("500.00", StubServer.state().user(1001).user_money);

        // Raising the balance on the stub server lets the same open dialog pay: 1000.00 minus the
        // 800.00 price leaves 200.00.
        StubServer.state().user(1001).user_money = "1000.00";
        tap(pay.findViewById(R.id.order_pay));
        waitUntil("bought out", () -> !pay.isShowing());
        assertEquals("200.00", StubServer.state().user(1001).user_money);
        // A buyout moves sale_status to 3, up from 2, and the bought device drops out of the list.
        assertEquals(3, StubServer.state().equipment(10001).sale_status);
        waitUntil("the list reloaded", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void alipayAnswersUnpaidAndWechatSendsNothing() throws Exception {
        Dialog alipay = order();
        tap(alipay.findViewById(R.id.order_alipay));
        tap(alipay.findViewById(R.id.order_pay));
        // Alipay answers unpaid, so the dialog closes with a failure toast.
        waitUntil("alipay's answer", () -> !alipay.isShowing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Dialog wechat = order();
        tap(wechat.findViewById(R.id.order_wechat_pay));
        tap(wechat.findViewById(R.id.order_pay));
        waitUntil("handed to wechat", () -> !wechat.isShowing());

        // Each payment route leaves its own unpaid record, while the balance and the device's
        // status stay as they were.
        assertEquals(1, unpaid("设备买断 NNW10001", "appAlipay"));
        assertEquals(1, unpaid("设备买断 NNW10001", "appWeixinPay"));
        assertEquals("500.00", StubServer.state().user(1001).user_money);
        assertEquals(2, StubServer.state().equipment(10001).sale_status);
        // No activity was started on the application, so the WeChat route opened no screen in the
        // test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** With no list loaded (the server down), ordering sends nothing and does not crash. */
    @Test
    public void orderingWithoutTheListDoesNothing() throws Exception {
        // The server stops before the screen is built, so its list never loads.
        StubServer.stop();
        BuyEquipmentActivity offline = Robolectric.buildActivity(BuyEquipmentActivity.class).setup().get();
        settle();
        Dialog before = ShadowDialog.getLatestDialog();
        tap(offline.findViewById(R.id.buy_equipment_submit));
        settle();
        // The latest dialog is still the one from before, so no pay dialog was shown.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
