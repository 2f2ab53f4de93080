/*
 * Checks the goods detail screen end to end against StubServer. Each test signs in, builds
 * CommodityDetailsActivity with the goods id in the "id" extra and waits for the server's answer
 * to reach the views. It then taps through the spec dialog, cart, buy, favourite, share and chat
 * controls. Results are read from the dialog's text views, the intents the activity starts,
 * toasts, logs and the stub's state for user 1001. Two tests cover lifecycle and failure: a screen
 * stopped and restarted before its answer arrives, and a screen whose load failed because the
 * server was stopped.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.PayOrderActivity;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Goods details: the goods, the spec dialog, cart, buy now, favourite, share, chat. */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailsActivityTest extends ServerTest {

    /**
     * Signs in, builds the activity through setup(), which runs create, start, postCreate, resume
     * and visible, and waits until the price starts with the yuan sign, the point at which the
     * goods answer has filled the header.
     */
    private static CommodityDetailsActivity open(int goodsId) {
        TestSupport.signIn("13800000001", "123456");
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("id", goodsId)).setup().get();
        TestSupport.waitUntil("the goods", () -> activity.goodsDetailPrice.getText().toString().startsWith("¥"));
        return activity;
    }

    /**
     * Reads a dialog's text view by id; the cast throws ClassCastException if the id names another
     * kind of view.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps option n of spec row r in the spec dialog. */
    private static void chooseSpec(Dialog dialog, int r, int n) {
        // Spec rows sit in item_container in order, and each row's options are the children of its
        // fluid_layout, so r and n are zero-based; chooseSpec(dialog, 1, 1) taps the second option
        // of the second row.
        ViewGroup rows = dialog.findViewById(R.id.item_container);
        TestSupport.tap(((ViewGroup) rows.getChildAt(r).findViewById(R.id.fluid_layout)).getChildAt(n));
    }

    @Test
    public void showsTheGoodsAndPutsTheChosenSpecAndCountIntoTheCart() {
        CommodityDetailsActivity activity = open(3);
        // Goods 3 must show its name and price joined by a space, a banner whose inner ViewPager
        // holds two pictures, and a given title on page 1 of the detail pager.
        assertEquals("土鸡蛋 ¥ 45.00", activity.goodsDetailGoodsname.getText() + " " + activity.goodsDetailPrice.getText());
        assertEquals(2, ((ViewPager) activity.goodsDetailCbn.getChildAt(0)).getAdapter().getCount());
        assertEquals("购买评论", activity.detailVp.getAdapter().getPageTitle(1).toString());

        TestSupport.tap(activity.goodsDetailGuige);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before any choice the dialog shows the goods price and its stock; choosing the second
        // option of the second row moves the price from 45.00 to 55.00, so the price follows the
        // chosen item.
        assertEquals("¥45.00 库存20件", text(dialog, R.id.dialog_price) + " " + text(dialog, R.id.dialog_num));
        chooseSpec(dialog, 1, 1);
        assertEquals("¥55.00", text(dialog, R.id.dialog_price));

        // The count stays at 1 when lowered below it.
        TestSupport.tap(dialog.findViewById(R.id.dialog_min));
        // Starting from 1, a tap on minus leaves 1 and a tap on plus gives 2, the count later
        // stored in the cart line.
        assertEquals("1", text(dialog, R.id.dialog_total_num));
        TestSupport.tap(dialog.findViewById(R.id.dialog_add));
        assertEquals("2", text(dialog, R.id.dialog_total_num));

        // The dialog closes once the server's toast arrives; the new line lands at index 2 of user
        // 1001's cart with goods 3, item 302 for the chosen spec, and count 2.
        TestSupport.tap(dialog.findViewById(R.id.dialog_add_to_cart));
        TestSupport.waitUntil("the cart's answer", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        State.CartLine line = StubServer.state().cartOf(1001).get(2);
        assertEquals("3 302 2", line.goods_id + " " + line.item_id + " " + line.goods_num);
    }

    @Test
    public void buysNowTogglesTheFavouriteSharesAndOpensTheServiceChat() {
        CommodityDetailsActivity activity = open(1);
        // The buy button opens the same spec dialog; option 1 of row 0 on goods 1 sets the price
        // to 49.90, and with the count left at 1, buy starts PayOrderActivity with action buy_now,
        // goods 1, count 1 and item 102.
        TestSupport.tap(activity.commodityDetailsBuy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        chooseSpec(dialog, 0, 1);
        assertEquals("¥49.90", text(dialog, R.id.dialog_price));
        TestSupport.tap(dialog.findViewById(R.id.dialog_buy));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("buy_now 1 1 102", buy.getStringExtra("action") + " " + buy.getIntExtra("goods_id", 0) + " "
                + buy.getIntExtra("goods_num", 0) + " " + buy.getIntExtra("item_id", 0));

        // Goods 1 is in the user's favourites: the star takes it out, then puts it back.
        TestSupport.tap(activity.commodityDetailsStarLl);
        TestSupport.waitUntil("unfavourite", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After each toast the stub's state must agree, so a toast shown without the server change
        // would still fail the test.
        assertFalse(StubServer.state().isCollected(1001, 1));
        TestSupport.tap(activity.commodityDetailsStarLl);
        TestSupport.waitUntil("favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.state().isCollected(1001, 1));

        // Picking the first share item posts work that passTime(10) lets run; the test then reads
        // the first line logged under the ShareAction tag.
        TestSupport.tap(activity.commodityDetailsShare);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestSupport.passTime(10);
        assertEquals("share to WEIXIN: hello", ShadowLog.getLogsForTag("ShareAction").get(0).msg);

        // The service button starts ChatActivity directly, with the service account's display name
        // in the username extra.
        TestSupport.tap(activity.commodityDetailsKefu);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("客服小南", chat.getStringExtra("username"));
    }

    @Test
    public void leftWhileLoadingTheGoodsShowOnReturn() {
        TestSupport.signIn("13800000001", "123456");
        // create, start and resume skip postCreate and visible, and no wait runs here, so the
        // goods request is still unanswered when the screen is paused and stopped.
        ActivityController<CommodityDetailsActivity> screen = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("id", 3)).create().start().resume();
        // Stopped and back before the main looper has run, so before the answer reached the screen.
        screen.pause().stop().restart().start().resume();
        // The goods name must still appear after the restart, so an answer that arrives across
        // stop and restart must not be lost.
        TestSupport.waitUntil("the goods", () -> "土鸡蛋".contentEquals(screen.get().goodsDetailGoodsname.getText()));
    }

    @Test
    public void afterAFailedLoadTheGoodsButtonsDoNothing() {
        TestSupport.signIn("13800000001", "123456");
        // With the server stopped before the screen is built, the goods request fails and the
        // loading dialog becomes the latest dialog.
        StubServer.stop();
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the failed load", () -> !loading.isShowing());
        // Taps star, service, spec, buy and add in turn. None of them may open a dialog or start
        // an activity, so the latest dialog is still the hidden loading one and no intent is
        // found.
        for (View button : new View[]{activity.commodityDetailsStarLl, activity.commodityDetailsKefu,
                activity.goodsDetailGuige, activity.commodityDetailsBuy, activity.commodityDetailsAdd}) {
            TestSupport.tap(button);
        }
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
