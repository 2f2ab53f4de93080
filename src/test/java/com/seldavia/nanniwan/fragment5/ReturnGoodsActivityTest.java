/*
 * Tests sending back the goods of after-sale record 1. The screen loads the return address and
 * service place, and checks the carrier name and then the tracking number before it submits. On
 * success, the server's record holds the entered parcel details and the screen finishes; a stopped
 * server makes the submit end in a network-error toast.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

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

/** Send back the goods of an approved after-sale (no review step: the seed's record 1). */
@RunWith(RobolectricTestRunner.class)
public class ReturnGoodsActivityTest extends ServerTest {

    @Test
    public void enterCarrierAndTrackingNumber() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsActivity.class).putExtra("id", 1);
        final ReturnGoodsActivity activity = Robolectric.buildActivity(ReturnGoodsActivity.class, intent).setup().get();
        TestSupport.waitUntil("the return address", () -> activity.returnGoodsAddress.getText().toString()
                .equals("退货地址：陕西省延安市宝塔区南泥湾镇1号"));
        assertEquals("服务地点：南泥湾售后服务中心", activity.returnGoodsPlace.getText().toString());

        // The checks run one at a time: an empty carrier name is reported before the tracking
        // number, and neither refusal reaches the server, so the record's shipping name stays
        // null.
        TestSupport.tap(activity.returnGoodsSubmit);
        assertEquals("物流名称未填写", ShadowToast.getTextOfLatestToast());
        activity.returnGoodsEdt2.setText("顺丰速运");
        TestSupport.tap(activity.returnGoodsSubmit);
        assertEquals("物流单号未填写", ShadowToast.getTextOfLatestToast());
        // The record is read once here and asserted on again after the submit, so the test relies
        // on the server changing this same object.
        State.Return record = StubServer.state().returns.get(0);
        assertNull(record.shipping_name);

        activity.returnGoodsEdt3.setText("SF0001");
        activity.returnGoodsEdt1.setText("13800000001");
        TestSupport.tap(activity.returnGoodsSubmit);
        TestSupport.waitUntil("the parcel recorded", activity::isFinishing);
        // Status 2 and the three entered values show that the parcel was recorded.
        assertEquals(2, record.status);
        assertEquals("顺丰速运", record.shipping_name);
        assertEquals("SF0001", record.shipping_no);
        assertEquals("13800000001", record.shipping_mobile);
    }

    /** A return that can't be sent says so. */
    @Test
    public void aFailedSubmitSaysSo() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsActivity.class).putExtra("id", 1);
        ReturnGoodsActivity activity = Robolectric.buildActivity(ReturnGoodsActivity.class, intent).setup().get();
        // All three fields are filled so that the submit passes the checks and only the stopped
        // server can make it fail.
        activity.returnGoodsEdt1.setText("13800000001");
        activity.returnGoodsEdt2.setText("顺丰速运");
        activity.returnGoodsEdt3.setText("SF0001");
        StubServer.stop();
        TestSupport.tap(activity.returnGoodsSubmit);
        TestSupport.waitUntil("the failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
