/*
 * Tests the after-sale request screen for one order line: the quantity stepper, the checks on
 * submit and the stored return record. It then opens the progress screen the request starts and
 * withdraws the request there. The second test submits with the server down, so the goods line
 * never loads.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** After-sale request on a shipped order's line (no shipping step: seed order 4, line 6, two of 黄芪). */
@RunWith(RobolectricTestRunner.class)
public class CustomSererviceActivityTest extends ServerTest {

    @Test
    public void requestAfterSaleThenShowAndWithdrawIt() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSererviceActivity.class).putExtra("goodsid", 6);
        final CustomSererviceActivity activity = Robolectric.buildActivity(CustomSererviceActivity.class, intent).setup().get();
        TestSupport.waitUntil("the goods line", () -> activity.saleAfterTitle.getText().toString().equals("黄芪"));
        // The line holds two of the goods, and that sets the stepper's upper limit.
        assertEquals("共2件", activity.saleAfterNum1.getText().toString());

        TestSupport.tap(activity.findViewById(R.id.sale_after_minus));
        // One tap on minus takes the starting 2 down to 1.
        assertEquals("1", activity.saleAfterNum.getText().toString());
        // Three taps on add from 1 stop at 2, the line's quantity.
        for (int i = 0; i < 3; i++) {
            TestSupport.tap(activity.findViewById(R.id.sale_after_add));
        }
        assertEquals("2", activity.saleAfterNum.getText().toString());

        int records = StubServer.state().returns.size();
        TestSupport.tap(activity.customSubmit);
        // The checks run in order: first the service option, then the reason.
        assertEquals("请选择服务选项", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(activity.saleAfterReturn);
        // Tapping the return option chooses it, so the next submit gets past the option check to
        // the reason check.
        assertFalse(activity.saleAfterReturn.isEnabled());
        TestSupport.tap(activity.customSubmit);
        assertEquals("退货原因未填写", ShadowToast.getTextOfLatestToast());
        // Neither refusal added a return record.
        assertEquals(records, StubServer.state().returns.size());

        activity.customEdt.setText("受潮了");
        TestSupport.tap(activity.customSubmit);
        TestSupport.waitUntil("the request stored", activity::isFinishing);
        State.Return stored = StubServer.state().returns.get(records);
        assertEquals(6, stored.order_goods_id);
        assertEquals(2, stored.return_num);
        assertEquals("受潮了", stored.describe);
        assertEquals(1, stored.is_receive);
        assertEquals(0, stored.status);

        // Submitting starts the progress screen, passing the new record's id as a string extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(String.valueOf(stored.id), next.getStringExtra("id"));
        final SaleAfter2Activity progress = Robolectric.buildActivity(SaleAfter2Activity.class, next).setup().get();
        assertEquals("审核中", progress.viewHeaderTitle.getText().toString());
        TestSupport.tap(progress.findViewById(R.id.revoke));
        // Withdrawing removes the record, which brings the count back to where it started.
        TestSupport.waitUntil("the request withdrawn", progress::isFinishing);
        assertEquals(records, StubServer.state().returns.size());
    }

    /** A request made before the goods line loaded (the server down) sends nothing. */
    @Test
    public void aRequestWithoutTheGoodsLineSendsNothing() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // The server stops before the screen is built, so the goods line never loads.
        StubServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomSererviceActivity.class).putExtra("goodsid", 6);
        CustomSererviceActivity activity = Robolectric.buildActivity(CustomSererviceActivity.class, intent).setup().get();
        WalletScreens.settle();
        TestSupport.tap(activity.saleAfterReturn);
        activity.customEdt.setText("受潮了");
        TestSupport.tap(activity.customSubmit);
        // The screen stays open because nothing was sent.
        assertFalse(activity.isFinishing());
    }
}
