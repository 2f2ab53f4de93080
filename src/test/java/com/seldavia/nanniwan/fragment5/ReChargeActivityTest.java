/*
 * Tests the balance top-up screen after signing in. The screen loads its charge options into a
 * GridLayout from the stub server, and submitting with an option and a provider chosen creates an
 * unpaid order and hands it to Alipay or WeChat. The tests check a failed load, and destroying the
 * screen while the Alipay SDK call runs. They also check that neither provider changes the balance
 * or opens another screen.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.TestSupport.tap;
import static com.seldavia.nanniwan.fragment5.WalletScreens.text;
import static com.seldavia.nanniwan.fragment5.WalletScreens.unpaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayout;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.tool.PUB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReChargeActivityTest extends ServerTest {

    @Before
    public void start() throws Exception {
        TestSupport.signIn("13800000001", "123456");
    }

    @Test
    public void aFailedLoadSaysSoAndLeavesNoAmountToCharge() {
        StubServer.stop();
        ReChargeActivity screen = Robolectric.buildActivity(ReChargeActivity.class).setup().get();
        // With the server stopped, the load fails with a toast. Since no options came, the submit
        // is refused at once for having no amount.
        waitUntil("the message", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        tap(screen.findViewById(R.id.recharge_submit));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileAlipayIsOpenCrashesNothing() throws Exception {
        List<Throwable> crashes = Screens.crashes();
        ActivityController<ReChargeActivity> controller = Robolectric.buildActivity(ReChargeActivity.class).setup();
        ReChargeActivity screen = controller.get();
        waitUntil("the charge options", () -> ((GridLayout) screen.findViewById(R.id.recharge_gl)).getChildCount() == 3);
        tap(screen.findViewById(R.id.re_charge_alipay));
        tap(screen.findViewById(R.id.recharge_submit));
        // Waits until some thread's stack holds a frame of the Alipay PayTask class, so the SDK
        // call is under way before the screen is torn down.
        waitUntil("alipay open", () -> Thread.getAllStackTraces().values().stream().anyMatch(trace -> Arrays.stream(trace)
                .anyMatch(frame -> frame.getClassName().equals("com.alipay.sdk.app.PayTask"))));
        // The activity is paused, stopped and destroyed while that call runs, and the crash list
        // must still print empty once the answers have arrived.
        controller.pause().stop().destroy();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void theOptionsShowAndNeitherProviderChangesTheBalance() throws Exception {
        ReChargeActivity screen = Robolectric.buildActivity(ReChargeActivity.class).setup().get();
        GridLayout options = screen.findViewById(R.id.recharge_gl);
        waitUntil("the charge options", () -> options.getChildCount() == 3);
        assertEquals("¥ 500.00", text(screen, R.id.recharge_food_stamps_total));
        assertEquals("售价98.00元", text(options.getChildAt(0), R.id.recharge_num_tv2));
        assertFalse(options.getChildAt(0).isEnabled());
        // The WeChat hand-off marker starts empty, and the WeChat submit below must set it to
        // RECHARGE.
        assertEquals("", PUB.sharedPreferences(screen, "WHERE_TO_WECHAT_PAY", PUB.READ));

        tap(screen.findViewById(R.id.view_header_right));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The header's right button must open a chat with id "1000".
        assertEquals("1000", chat.getStringExtra("id"));

        tap(options.getChildAt(1));
        tap(screen.findViewById(R.id.re_charge_alipay));
        tap(screen.findViewById(R.id.recharge_submit));
        // Option 1 is the one tapped. Each provider must leave exactly one unpaid order labelled
        // for the 200 charge, with its own payment code.
        waitUntil("alipay's answer", () -> unpaid("充值200", "appAlipay") == 1);
        tap(screen.findViewById(R.id.re_charge_wechat));
        tap(screen.findViewById(R.id.recharge_submit));
        waitUntil("the wechat order", () -> unpaid("充值200", "appWeixinPay") == 1);
        waitUntil("handed to wechat", () -> "RECHARGE".equals(PUB.sharedPreferences(screen, "WHERE_TO_WECHAT_PAY", PUB.READ)));
        // After 500 ms of passed time no screen has been started, and the balance is still 500.00
        // both on the server and on screen.
        TestSupport.passTime(500);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("500.00", StubServer.state().user(1001).user_money);
        assertEquals("¥ 500.00", text(screen, R.id.recharge_food_stamps_total));
    }
}
