/*
 * Each test opens WXPayEntryActivity, sets the preferences that say what the payment was for, and
 * calls onResp directly with a PayResp. A paid order must open CancleOrderActivity for that order.
 * A cancelled recharge must show a toast and open nothing. Both cases finish the screen.
 */
package com.seldavia.nanniwan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldavia.nanniwan.tool.PUB;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat reports a payment's end through onResp; with no WeChat here the test plays its part. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Only errCode is filled in, because onResp's outcome here depends on it together with the
     * stored preferences.
     */
    private static PayResp answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void aPaidOrderOpensTheOrderResult() {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Records that the payment was for an order and which order it was, for onResp to read.
        PUB.sharedPreferences(screen, "WHERE_TO_WECHAT_PAY", "PAYORDER");
        PUB.sharedPreferences(screen, "pay_order_id", "7");
        screen.onResp(answer(BaseResp.ErrCode.ERR_OK));
        Intent result = shadowOf(screen).getNextStartedActivity();
        // The class is named by string, so this test does not need to reference the fragment5
        // package.
        assertEquals("com.seldavia.nanniwan.fragment5.CancleOrderActivity", result.getComponent().getClassName());
        // The stored string "7" must arrive as the int extra 7. The default of 0 makes a missing
        // extra fail.
        assertEquals(7, result.getIntExtra("orderid", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCancelledRechargeIsToldAndNothingOpens() {
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PUB.sharedPreferences(screen, "WHERE_TO_WECHAT_PAY", "RECHARGE");
        screen.onResp(answer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // A cancelled payment starts no screen, and the screen still finishes.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
