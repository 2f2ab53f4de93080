/*
 * Drives the address screens end to end against the stub server. The list screen starts the add or
 * edit form for a result, and the test builds that form from the captured intent, fills it and
 * saves it. It then hands RESULT_OK back so the list reloads. Assertions read both the rows on
 * screen and the stub server's stored addresses for user 1001. The form and pickDistrict helpers
 * go through the region picker, whose district column is the third ListView in its dialog; the
 * later tests build the form straight from an intent, with no list screen behind it.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest extends MineScreenTest {

    @Test
    public void addsEditsSetsTheDefaultAndDeletes() {
        TestSupport.signIn("13800000001", "123456");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = activity.addressFrcv;
        // Addresses and a hidden footer.
        TestSupport.waitUntil("the addresses", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("浙江省杭州市西湖区北山湖滨路1号", rowText(list, 0, R.id.address_item_address));

        // The submit button starts the form for a result, and the captured request is kept so its
        // result can be handed back to the list later.
        TestSupport.tap(activity.findViewById(R.id.address_submit));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add.intent).setup().get();
        // The regions load behind a dialog, so picking a region before that dialog closes would
        // find empty columns.
        TestSupport.waitUntil("the regions", () -> !ShadowDialog.getLatestDialog().isShowing());
        form.addAddressPhoneEdt.setText("13912345678");
        form.addAddressDetailEdt.setText("长安街1号");
        TestSupport.tap(form.findViewById(R.id.save_address));
        // The checks run in order, so with no consignee the form complains about that first,
        // though the region is missing too.
        assertEquals("未填写收货人", ShadowToast.getTextOfLatestToast());
        form.addAddressNameEdt.setText("赵六");
        TestSupport.tap(form.findViewById(R.id.save_address));
        assertEquals("未选择地区", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(form.addAddressProvinceLl);
        // Row 1 of the third column, the districts, is 西城区, as the text asserted below shows.
        nth(dialog(), ListView.class, 2).performItemClick(null, 1, 1);
        TestSupport.tap(text(dialog(), "确定"));
        assertEquals("北京市  市辖区  西城区", form.addAddressProvinceTv.getText().toString());
        // Confirming the street picker without moving it keeps its first street, 西长安街, which the
        // stored address shows.
        TestSupport.tap(form.addAddressStreetLl);
        TestSupport.tap(text(dialog(), "确定"));
        form.addAddressDefault.setChecked(true);
        TestSupport.tap(form.findViewById(R.id.save_address));
        TestSupport.waitUntil("the new address", form::isFinishing);

        // The new address is the third of user 1001's, after the two seeded ones.
        List<State.Address> mine = StubServer.state().addressesOf(1001);
        State.Address added = mine.get(2);
        assertEquals("赵六 13912345678 北京市 市辖区 西城区 西长安街 长安街1号 1", added.consignee + " " + added.mobile
                + " " + added.province + " " + added.city + " " + added.district + " " + added.twon + " "
                + added.address + " " + added.is_default);
        // Robolectric does not return results by itself, so the form's OK is delivered by hand;
        // the list then reloads, and three addresses plus the footer make four items.
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, null);
        TestSupport.waitUntil("three addresses", () -> list.getAdapter().getItemCount() == 4);

        TestSupport.tap(Screens.row(list, 2).findViewById(R.id.address_item_edit_ll));
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        AddAddressActivity editForm = Robolectric.buildActivity(AddAddressActivity.class, edit.intent).setup().get();
        TestSupport.waitUntil("the address to edit", () -> "赵六".contentEquals(editForm.addAddressNameEdt.getText()));
        editForm.addAddressDetailEdt.setText("长安街2号");
        TestSupport.tap(editForm.findViewById(R.id.save_address));
        TestSupport.waitUntil("the edited address", editForm::isFinishing);
        // The edit changes the same stored object the test already holds, so its field shows the
        // new text without another lookup.
        assertEquals("长安街2号", added.address);
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        TestSupport.waitUntil("the edited row", () -> rowText(list, 2, R.id.address_item_address).endsWith("长安街2号"));

        TestSupport.tap(Screens.row(list, 0).findViewById(R.id.address_sck));
        // Making row 0 the default clears the flag on the address that was added as default, so
        // one default remains.
        TestSupport.waitUntil("the new default", () -> mine.get(0).is_default == 1 && added.is_default == 0);
        TestSupport.waitUntil("the default row", () -> "默认地址".equals(rowText(list, 0, R.id.address_isdefault)));

        TestSupport.tap(Screens.row(list, 1).findViewById(R.id.address_item_delete_ll));
        // Deleting one of three addresses leaves two, and with the footer the adapter shows three
        // items.
        TestSupport.waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 3);
        assertEquals(2, StubServer.state().addressesOf(1001).size());
    }

    /**
     * Fills the consignee, phone and detail so that a save waits only on the region, after waiting
     * out the region-loading dialog as the main test does.
     */
    private static AddAddressActivity form(Intent intent) {
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        TestSupport.waitUntil("the regions", () -> !ShadowDialog.getLatestDialog().isShowing());
        form.addAddressNameEdt.setText("赵六");
        form.addAddressPhoneEdt.setText("13912345678");
        form.addAddressDetailEdt.setText("长安街1号");
        return form;
    }

    /** Picks Beijing's district in the given row of the region picker. */
    private static void pickDistrict(AddAddressActivity form, int row) {
        TestSupport.tap(form.addAddressProvinceLl);
        // In the district column, row 0 is 东城区 and row 1 is 西城区.
        nth(dialog(), ListView.class, 2).performItemClick(null, row, row);
        TestSupport.tap(text(dialog(), "确定"));
    }

    /** A street picked for one district is not sent with the district picked after it. */
    @Test
    public void anotherDistrictDropsTheStreetPickedBefore() {
        TestSupport.signIn("13800000001", "123456");
        AddAddressActivity form = form(new Intent().putExtra("where_to_add_address", 1));
        pickDistrict(form, 1);
        TestSupport.tap(form.addAddressStreetLl);
        TestSupport.tap(text(dialog(), "确定"));
        // Picking a district again after a street must clear the street, so the stored twon is
        // empty and the district is the later 东城区.
        pickDistrict(form, 0);
        TestSupport.tap(form.findViewById(R.id.save_address));
        TestSupport.waitUntil("the new address", form::isFinishing);
        State.Address added = StubServer.state().addressesOf(1001).get(2);
        assertEquals("东城区 []", added.district + " [" + added.twon + "]");
    }

    /** Editing an address that did not load neither takes a region nor saves. */
    @Test
    public void anAddressThatDidNotLoadIsNotSaved() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // Address 999 is not among the stored ones, so the edit form has nothing to load.
        AddAddressActivity form = form(new Intent().putExtra("where_to_add_address", 2).putExtra("address_id", 999));
        WalletScreens.settle();
        pickDistrict(form, 1);
        TestSupport.tap(form.findViewById(R.id.save_address));
        WalletScreens.settle();
        // A failed load leaves the form open and the stored addresses at the seeded two.
        assertEquals(false, form.isFinishing());
        assertEquals(2, StubServer.state().addressesOf(1001).size());
    }
}
