/*
 * Signs in, opens the tracking screen for order 3 through the "orderid" extra, and waits until the
 * carrier line has text and the step list's adapter holds three items. It then checks the carrier,
 * state and address texts. Next it measures and lays out the list at a fixed 1080 by 1920 size and
 * reads rows 0 and 2, so the newest step must come first.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tracking of a shipped order (no shipping step: the seed's order 3). */
@RunWith(RobolectricTestRunner.class)
public class LogisticsactivityTest extends ServerTest {

    @Test
    public void showsCarrierNumberAndStepsNewestFirst() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Logisticsactivity.class).putExtra("orderid", 3);
        final Logisticsactivity activity = Robolectric.buildActivity(Logisticsactivity.class, intent).setup().get();
        // Both the header text and the item count are waited on, so the assertions below never
        // read a half-filled screen.
        TestSupport.waitUntil("the tracking", () -> activity.logisticsName.getText().length() > 0
                && activity.logisticsFrcv.getAdapter().getItemCount() == 3);

        assertEquals("顺丰速运：SF1234567890", activity.logisticsName.getText().toString());
        assertEquals("派送中", activity.logisticsState.getText().toString());
        assertEquals("收货地址：浙江省杭州市西湖区北山街道湖滨路1号", activity.logisticsAddress.getText().toString());
        RecyclerView rv = activity.logisticsFrcv;
        // A RecyclerView creates view holders only while it lays out. Without this pass
        // findViewHolderForAdapterPosition returns null and rowText fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals("快件到达杭州，正在派送", rowText(rv, 0, R.id.logistics_tv));
        assertEquals("2025-12-05 07:55", rowText(rv, 0, R.id.logistics_time));
        assertEquals("快件已从延安发出", rowText(rv, 2, R.id.logistics_tv));
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
