/*
 * Tests the five status tabs of MyOrderActivity opened at position 0. Setup first submits a
 * buy-now order with the signed-in token, so the unpaid tab holds order 1 and the new order 7. It
 * then waits until every pager child shows at least one row. Helpers reach a tab's list and
 * refresh layout by the pager's child index. Status changes are awaited in StubServer.state().
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.fragment5.adapter.MyOrderLvAdapter;
import com.seldavia.nanniwan.fragment5.adapter.MySaleAfterOrderAdapter;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** My orders' status tabs and the order buttons. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest extends MineScreenTest {

    private MyOrderActivity screen;

    @Before
    public void open() throws Exception {
        // blockingFirst waits for the server's answer, so the new order exists before the screen
        // first loads its tabs.
        String token = TestSupport.signIn("13800000001", "123456").getToken();
        new ApiFactory().createApi(RuntimeEnvironment.getApplication(), OrderService.class)
                .submitOrder("submit_order", "buy_now", 1, 1, 1, 101, token).blockingFirst();
        // As Fragment5's "待付款" entry opens it.
        screen = Robolectric.buildActivity(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyOrderActivity.class).putExtra("position", 0)).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        TestSupport.waitUntil("five tabs", () -> pager.getChildCount() == 5);
        for (int i = 0; i < 5; i++) {
            int tab = i;
            TestSupport.waitUntil("tab " + i, () -> rows(tab) > 0);
        }
    }

    private RecyclerView tab(int position) {
        // The pager child index is taken as the tab index, which holds once setup has seen all
        // five children.
        return ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(position).findViewById(R.id.my_order_frcv);
    }

    private SmartRefreshLayout refresh(int position) {
        return ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(position).findViewById(R.id.my_order_srf);
    }

    private int rows(int tab) {
        return tab(tab).getAdapter().getItemCount() - 1; // one footer
    }

    private View view(int tab, int row, int id) {
        return Screens.row(tab(tab), row).findViewById(id);
    }

    /** A view of a goods line inside an order row. */
    private View line(int tab, int line, int id) {
        // Goods lines are children of the first row's goods container, so this reaches only row 0.
        return ((ViewGroup) view(tab, 0, R.id.my_order_goods_container)).getChildAt(line).findViewById(id);
    }

    private Intent tapOpens(View button, Class<?> screenClass) {
        TestSupport.tap(button);
        return opened(screenClass);
    }

    private Intent opened(Class<?> screenClass) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Comparing class names checks which screen the tap asked to start, without launching it.
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void tapAndConfirm(View button) {
        TestSupport.tap(button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void awaitStatus(int order, String status) {
        TestSupport.waitUntil(status, () -> StubServer.state().order(order).status.equals(status));
    }

    @Test
    public void tabsListOrdersPerStatusToPayCancelAndConfirm() {
        // The seeded order of each tab is read from its last row, below any newer order.
        String[] sn = {"20251201080001", "20251202080002", "20251203080003", "20251204080004", "20251205080005"};
        for (int i = 0; i < 5; i++) {
            assertEquals(sn[i], rowText(tab(i), rows(i) - 1, R.id.my_order_no));
        }
        // Tab 3's total must equal order 4's amount as the server state computes it.
        assertEquals("合计：¥ " + StubServer.state().order(4).amount(), rowText(tab(3), 0, R.id.my_order_total));

        TestSupport.tap(view(0, 0, R.id.my_order_tv4)); // 付款 the new order from the balance
        View pay = dialog();
        TestSupport.waitUntil("pay info", () -> ((TextView) pay.findViewById(R.id.order_price)).length() > 0);
        TestSupport.tap(pay.findViewById(R.id.order_pay));
        // Paying moves order 7 to waitsend, and the tab reloads to one row. The screen opened is
        // CancleOrderActivity for order 7.
        awaitStatus(7, "waitsend");
        TestSupport.waitUntil("reloaded", () -> rows(0) == 1);
        assertEquals(7, opened(CancleOrderActivity.class).getIntExtra("orderid", 0));

        // Cancelling order 1 empties the tab, and the result screen gets pay_result_from 1.
        // Confirming receipt below gives 2.
        tapAndConfirm(view(0, 0, R.id.my_order_tv3)); // 取消订单
        awaitStatus(1, "cancelled");
        TestSupport.waitUntil("row gone", () -> rows(0) == 0);
        assertEquals(1, opened(CancleOrderActivity.class).getIntExtra("pay_result_from", 0));

        tapAndConfirm(view(1, 0, R.id.my_order_tv4)); // a paid order can't be cancelled
        TestSupport.waitUntil("refusal", () -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("waitsend", StubServer.state().order(2).status);

        tapAndConfirm(view(2, 0, R.id.my_order_tv4)); // 确认收货
        awaitStatus(3, "waitcomment");
        TestSupport.waitUntil("message", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, opened(CancleOrderActivity.class).getIntExtra("pay_result_from", 0));
    }

    /** Opens the second row's dialog, has the first row's order done, then confirms the dialog. */
    private void secondAfterFirst(int tab, int button, int first, int second, String status) {
        TestSupport.tap(view(tab, 1, button));
        // The second row's dialog is kept before the first row's dialog replaces it as the latest.
        // Confirming it after the first row has gone must change the second order's status.
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        tapAndConfirm(view(tab, 0, button));
        awaitStatus(first, status);
        TestSupport.waitUntil("the first row gone", () -> rows(tab) == 1);
        later.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitStatus(second, status);
        TestSupport.waitUntil("the second row gone", () -> rows(tab) == 0);
    }

    @Test
    public void cancellingOrReceivingTwoOrdersInARowDropsBothRows() {
        secondAfterFirst(0, R.id.my_order_tv3, 7, 1, "cancelled");
        // Order 2 is moved to waitreceive and tab 2 is refreshed, so it holds two orders to
        // receive, 3 and 2.
        StubServer.state().order(2).status = "waitreceive";
        refresh(2).autoRefresh();
        TestSupport.waitUntil("two orders to receive", () -> rows(2) == 2);
        secondAfterFirst(2, R.id.my_order_tv4, 3, 2, "waitcomment");
    }

    @Test
    public void anUnpaidOrderPastItsEndTimeDoesNotReloadTheTabAgainAndAgain() throws Exception {
        // An end_time of 1 puts order 1's end far in the past.
        StubServer.state().order(1).end_time = 1;
        int[] reloads = {0};
        // Each onChanged call counts one reload of the whole list.
        tab(0).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        refresh(0).autoRefresh();
        TestSupport.waitUntil("the reload", () -> reloads[0] == 1);
        Screens.row(tab(0), 1); // the expired order's row is bound
        // The count must stay at one through about a second of simulated and real time, passed in
        // 100 ms steps.
        for (int i = 0; i < 10; i++) {
            TestSupport.passTime(100);
            Thread.sleep(100);
        }
        assertEquals(1, reloads[0]);
    }

    @Test
    public void aRefreshWhileMoreOrdersLoadKeepsTheNewestFirst() throws Exception {
        String token = TestSupport.signIn("13800000001", "123456").getToken();
        // Nine more unpaid orders make more than one page of ten.
        for (int i = 0; i < 9; i++) {
            new ApiFactory().createApi(RuntimeEnvironment.getApplication(), OrderService.class)
                    .submitOrder("submit_order", "buy_now", 1, 1, 1, 101, token).blockingFirst();
        }
        refresh(0).autoRefresh();
        TestSupport.waitUntil("the first page", () -> rows(0) == 10);
        // The tab's adapter is read from the pager child's tag.
        MyOrderLvAdapter adapter = (MyOrderLvAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(0).getTag();

        // What the list's load-more and then its pull-to-refresh call; the second page's answer
        // arrives first.
        adapter.getOrderList(0);
        // The refresh starts only once the main looper has work queued, that is, once the
        // load-more's answer is waiting.
        for (long end = System.currentTimeMillis() + 20000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        adapter.getOrderList(1);
        // The newest order on the server must head the list after the refresh.
        String newest = StubServer.state().orders.get(StubServer.state().orders.size() - 1).order_sn;
        TestSupport.waitUntil("the first page again", () -> rows(0) == 10 && newest.equals(rowText(tab(0), 0, R.id.my_order_no)));
    }

    @Test
    public void anAfterSaleRefreshAnsweredBeforeALoadMoreItOvertookKeepsTheFirstPageAlone() throws Exception {
        Gson gson = new Gson();
        for (int i = 0; i < 20; i++) { // twenty more orders with a return: pages of 10, 10 and the seeded one
            // A Gson round trip gives independent copies of order 5 and of the first return, so
            // changing their ids leaves the seeded records unchanged.
            State.Order order = gson.fromJson(gson.toJson(StubServer.state().order(5)), State.Order.class);
            order.order_id = 900 + i;
            StubServer.state().orders.add(order);
            State.Return back = gson.fromJson(gson.toJson(StubServer.state().returns.get(0)), State.Return.class);
            back.id = 900 + i;
            back.order_id = order.order_id;
            StubServer.state().returns.add(back);
        }
        MySaleAfterOrderAdapter adapter = (MySaleAfterOrderAdapter) ((ViewPager) screen.findViewById(R.id.view_pager)).getChildAt(4).getTag();
        // Argument 1 refreshes the after-sale tab, which must then show a full first page of ten.
        adapter.getOrderList(1);
        TestSupport.waitUntil("page one", () -> rows(4) == 10);
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(adapter::getOrderList, tab(4), 1));
    }

    @Test
    public void orderButtonsAndAfterSaleRecordsOpenTheirScreens() {
        // Tab 2's first row is order 3, and its buttons pass that order's ids to the logistics,
        // door-to-door and after-sale screens.
        assertEquals(3, tapOpens(view(2, 0, R.id.my_order_tv3), Logisticsactivity.class).getIntExtra("orderid", 0));
        assertEquals(3, tapOpens(view(2, 0, R.id.my_order_tv1), DoorToDoorServiceActivity.class).getIntExtra("order_id", 0));
        assertEquals(4, tapOpens(line(2, 0, R.id.my_order_after_sale), CustomSererviceActivity.class).getIntExtra("goodsid", 0));
        assertEquals(4, tapOpens(view(3, 0, R.id.my_order_tv4), CommentActivity.class).getIntExtra("orderid", 0));
        assertEquals("客服小南", tapOpens(view(0, 0, R.id.my_order_tv2), ChatActivity.class).getStringExtra("username"));

        assertEquals("请退货", ((TextView) line(4, 0, R.id.my_order_states_tv)).getText().toString());
        // A return marked 请退货 opens ReturnGoodsActivity with return id 1. The one 审核中 below opens
        // nothing.
        assertEquals(1, tapOpens(line(4, 0, R.id.my_order_states_tv), ReturnGoodsActivity.class).getIntExtra("id", 0));
        assertEquals("审核中", ((TextView) line(4, 1, R.id.my_order_states_tv)).getText().toString());
        TestSupport.tap(line(4, 1, R.id.my_order_states_tv)); // under review: opens nothing
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The after-sale row's chat button opens ChatActivity with id 1000.
        assertEquals("1000", tapOpens(view(4, 0, R.id.my_order_tv4), ChatActivity.class).getStringExtra("id"));
    }
}
