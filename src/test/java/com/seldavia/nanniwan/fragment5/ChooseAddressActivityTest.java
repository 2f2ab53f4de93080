/*
 * Checks that tapping a row on the address chooser finishes the screen with that address as a
 * parcelable result. The rows come from the stub server's seeded addresses for the signed-in user.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.modle.bean.AddressListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseAddressActivityTest extends MineScreenTest {

    @Test
    public void returnsThePickedAddressToCheckout() {
        TestSupport.signIn("13800000001", "123456");
        ChooseAddressActivity activity = Robolectric.buildActivity(ChooseAddressActivity.class).setup().get();
        // Unlike the address list screen, this list has no footer, so the two seeded addresses
        // make two items.
        TestSupport.waitUntil("the addresses", () -> activity.chooseAddressFrv.getAdapter().getItemCount() == 2);
        assertEquals("[默认地址]浙江省杭州市西湖区北山湖滨路1号", rowText(activity.chooseAddressFrv, 0, R.id.choose_address_tv));

        // Row 1 is the second seeded address, the one with id 2.
        TestSupport.tap(Screens.row(activity.chooseAddressFrv, 1));

        assertTrue(activity.isFinishing());
        // PayOrderActivity takes a result with code 200 and reads the "address" extra.
        assertEquals(200, shadowOf(activity).getResultCode());
        AddressListBean.DataBean picked = shadowOf(activity).getResultIntent().getParcelableExtra("address");
        assertEquals(2, picked.getAddress_id());
        assertEquals("南泥湾镇2号", picked.getAddress());
    }
}
