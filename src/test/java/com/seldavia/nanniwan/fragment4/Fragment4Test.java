/*
 * Exercises the cart screen. @Before signs in user 1001, builds ShopCartActivity and waits until
 * the cart's adapter reports three items for the two seeded lines. line(g) lays the inner list out
 * so a row can be tapped, and totals() joins the price and count labels so one string checks both.
 * The tests select lines, change counts and check that the server follows, check out, delete in
 * edit mode, see a refused count change undone, and leave while a delete is pending.
 */
package com.seldavia.nanniwan.fragment4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment1.ShopCartActivity;
import com.seldavia.nanniwan.fragment2.Fragment2Test;
import com.seldavia.nanniwan.fragment5.PayOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The cart: Fragment4 in ShopCartActivity, which the goods details' cart icon opens.
 * User 1001's seeded cart: line 1 (红枣礼盒 ¥59.00 x1) and line 2 (枸杞 ¥55.00 x2), in two groups.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test extends ServerTest {

    private ActivityController<ShopCartActivity> controller;
    private ShopCartActivity activity;
    private Fragment4 cart;

    @Before
    public void openTheCart() throws IOException {
        TestSupport.signIn("13800000001", "123456");
        controller = Robolectric.buildActivity(ShopCartActivity.class).setup();
        activity = controller.get();
        cart = (Fragment4) activity.getSupportFragmentManager().findFragmentById(R.id.shop_car_fragment);
        TestSupport.waitUntil("the cart", () -> list().getAdapter().getItemCount() == 3);
    }

    private RecyclerView list() {
        // Returns the first direct child of gouwucheMRecyclerView that is a RecyclerView, the list
        // holding the groups.
        for (int i = 0; ; i++) {
            if (cart.gouwucheMRecyclerView.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) cart.gouwucheMRecyclerView.getChildAt(i);
            }
        }
    }

    /** The view of the cart line in group g (each group here holds one line). */
    private View line(int g) {
        RecyclerView list = list();
        // An explicit measure and layout at 1080 by 4000 pixels binds the rows, so
        // findViewHolderForAdapterPosition finds a holder for position g.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(g).itemView;
        // Each group here holds one line, so the first child of the group's goods container is
        // that line.
        return ((ViewGroup) row.findViewById(R.id.shop_cart_goods_container)).getChildAt(0);
    }

    private String totals() {
        return cart.fragment4Price.getText() + " " + cart.fragment4Total.getText();
    }

    @Test
    public void selectsChangesCountsAndChecksOutTheSelectedLines() {
        assertEquals("¥ 0.0 共0件", totals());
        TestSupport.tap(cart.fragment4Cb);
        // Selecting all gives 59.00 + 2 * 55.00 = 169.0 for 1 + 2 = 3 pieces.
        assertEquals("¥ 169.0 共3件", totals());

        TestSupport.tap(line(0).findViewById(R.id.tv_item_shopcart_cloth_add));
        assertEquals("¥ 228.0 共4件", totals());
        TestSupport.waitUntil("the new count", () -> StubServer.state().cartOf(1001).get(0).goods_num == 2);
        // The minus stops at 1.
        TestSupport.tap(line(0).findViewById(R.id.tv_item_shopcart_cloth_minus));
        TestSupport.tap(line(0).findViewById(R.id.tv_item_shopcart_cloth_minus));
        // The two taps take the count from 2 to 1 and then leave it there, so the totals return to
        // 169.0 for 3 pieces.
        assertEquals("¥ 169.0 共3件", totals());
        TestSupport.waitUntil("the count back", () -> StubServer.state().cartOf(1001).get(0).goods_num == 1);

        // Nothing selected: no checkout.
        TestSupport.tap(cart.fragment4Cb);
        assertEquals("¥ 0.0 共0件", totals());
        TestSupport.tap(cart.fragment4Jiesuan);
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        TestSupport.tap(line(1).findViewById(R.id.shop_cart_goods_cb));
        // With only group 1 selected: 2 * 55.00 = 110.0 for 2 pieces.
        assertEquals("¥ 110.0 共2件", totals());
        TestSupport.tap(cart.fragment4Jiesuan);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(1, checkout.getIntExtra("order_where_from", 0));
        JsonArray lines = JsonParser.parseString(checkout.getStringExtra("cart")).getAsJsonObject().getAsJsonArray("cart");
        // The cart JSON passed to PayOrderActivity keeps both lines, flagged 0 for the unselected
        // first and 1 for the selected second.
        assertEquals("0 1", lines.get(0).getAsJsonObject().get("selected") + " " + lines.get(1).getAsJsonObject().get("selected"));
    }

    @Test
    public void deletesTheMarkedLines() {
        // Edit mode relabels the checkout button, which then acts on the marked lines instead of
        // checking out.
        TestSupport.tap(cart.tvEdit);
        assertEquals("删除", cart.fragment4Jiesuan.getText().toString());
        TestSupport.tap(cart.fragment4Jiesuan);
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());

        TestSupport.tap(line(0).findViewById(R.id.shop_cart_goods_cb));
        // In edit mode the count label shows only the marked pieces, without a price.
        assertEquals("共1件", cart.fragment4Total.getText().toString());
        TestSupport.tap(cart.fragment4Jiesuan);
        TestSupport.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitUntil("the cart again", () -> list().getAdapter().getItemCount() == 2);
        assertEquals(2, StubServer.state().cartOf(1001).get(0).id);
        assertEquals(1, StubServer.state().cartOf(1001).size());
    }

    @Test
    public void aCountChangeThatFailsIsUndone() {
        TestSupport.tap(cart.fragment4Cb);
        // With the server stopped the count update fails, and the count and totals must be back
        // where they were.
        StubServer.stop();
        TestSupport.tap(line(0).findViewById(R.id.tv_item_shopcart_cloth_add));
        TestSupport.waitUntil("the failure", () -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) line(0).findViewById(R.id.et_item_shopcart_cloth_num)).getText().toString());
        assertEquals("¥ 169.0 共3件", totals());
    }

    @Test
    public void leavingWhileADeleteIsOnItsWayCrashesNothing() throws Exception {
        TestSupport.tap(cart.tvEdit);
        TestSupport.tap(line(0).findViewById(R.id.shop_cart_goods_cb));
        TestSupport.tap(cart.fragment4Jiesuan);
        // The delete request is in flight when the helper destroys the screen.
        Fragment2Test.leaveWithAnswersOnTheirWay(controller);
    }
}
