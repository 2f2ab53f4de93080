/*
 * Covers checkout, opened either as a direct buy of goods 1 or from a cart JSON. Submitting
 * creates an order on the stub server and opens a payment dialog, and paying starts
 * CancleOrderActivity, whose headline gives the result. The helpers keep the steps in order:
 * submit waits until the dialog shows the expected amount, lastOrder reads the newest order, and
 * result checks the started intent and waits out the loading text. The tests cover paying from the
 * balance, a cart with a chosen address and an unpaid Alipay answer, refused and failed payments,
 * a missing address, leaving while the summary loads, a refused order and a receipt result without
 * an answer.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/** Checkout and payment: PayOrderActivity and PayOrderDialog on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest extends MineScreenTest {

    /** Opens checkout as the goods details' "buy now" does: goods 1, spec item 101, two of them. */
    private static PayOrderActivity buyNow() {
        return buyingNow().setup().get();
    }

    /**
     * Returns the controller before setup so that a test can drive the lifecycle itself, as the
     * summary test does. buyNow only adds setup.
     */
    private static ActivityController<PayOrderActivity> buyingNow() {
        Intent intent = new Intent().putExtra("action", "buy_now").putExtra("order_where_from", 0)
                .putExtra("goods_id", 1).putExtra("goods_num", 2).putExtra("item_id", 101);
        return Robolectric.buildActivity(PayOrderActivity.class, intent);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Submits the order and returns the payment dialog once it shows the order's amount. */
    private static Dialog submit(PayOrderActivity activity, String amount) {
        TestSupport.tap(activity.payOrderPay);
        // The parts of the condition are checked in order, so the wait never reads a dialog or
        // view that isn't there yet. It holds only once the shown amount equals the given one.
        TestSupport.waitUntil("the payment dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.order_price) != null
                && amount.equals(text(ShadowDialog.getLatestDialog(), R.id.order_price)));
        return ShadowDialog.getLatestDialog();
    }

    /** Shows the result screen the payment opened and returns its headline. */
    private static String result(PayOrderActivity activity, int orderId) {
        // The payment must have started CancleOrderActivity carrying the order id. The screen is
        // then built from that intent and read once its headline has left the loading text.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CancleOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(orderId, started.getIntExtra("orderid", 0));
        CancleOrderActivity screen = Robolectric.buildActivity(CancleOrderActivity.class, started).setup().get();
        TextView headline = screen.findViewById(R.id.success_tv);
        TestSupport.waitUntil("the pay result", () -> !"加载中...".equals(headline.getText().toString()));
        return headline.getText().toString();
    }

    private static State.Order lastOrder() {
        // Takes the last entry of the server's orders list, so a test must have submitted an order
        // first; on an empty list this throws IndexOutOfBoundsException.
        return StubServer.state().orders.get(StubServer.state().orders.size() - 1);
    }

    @Test
    public void buysNowToTheDefaultAddressAndPaysFromTheBalance() {
        TestSupport.signIn("13800000001", "123456");
        PayOrderActivity activity = buyNow();
        TestSupport.waitUntil("the order's summary", () -> "¥ 87.80".equals(activity.payOrderTotal.getText().toString()));
        assertEquals("收货人：张三 浙江省杭州市西湖区北山湖滨路1号", activity.payOrderName.getText() + " " + activity.payOrderAddress.getText());
        // The adapter count minus one footer leaves the single bought line.
        assertEquals(1, activity.payOrderFrcv.getAdapter().getItemCount() - 1);

        Dialog pay = submit(activity, "¥ 87.80");
        State.Order order = lastOrder();
        // The order belongs to user 1001, still waits for payment, and holds the two items asked
        // for in the intent.
        assertEquals("1001 waitpay 2", order.user_id + " " + order.status + " " + order.goods.get(0).goods_num);
        assertEquals("余额：500.00", text(pay, R.id.food_stamps_balance));

        // Paying 87.80 from a balance of 500.00 must leave 412.20 on the server. It must also mark
        // the order as waiting to send, close the dialog and finish checkout.
        TestSupport.tap(pay.findViewById(R.id.order_pay));
        TestSupport.waitUntil("the payment", () -> !pay.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals("waitsend", order.status);
        assertEquals("412.20", StubServer.state().user(1001).user_money);
        assertEquals("支付成功", result(activity, order.order_id));
    }

    @Test
    public void checksOutTheCartToAChosenAddressAndAlipayAnswersUnpaid() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // What the cart's checkout hands over: line 1 (红枣礼盒 ¥59.00 x1) selected, line 2 not.
        Intent intent = new Intent().putExtra("order_where_from", 1).putExtra("cart",
                "{\"cart\":[{\"goods_id\":2,\"goods_num\":1,\"id\":1,\"selected\":1},"
                        + "{\"goods_id\":11,\"goods_num\":2,\"id\":2,\"selected\":0}]}");
        PayOrderActivity activity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
        // Only the selected cart line goes into the order, and the summary shows its total as ¥
        // 67.00.
        TestSupport.waitUntil("the order's summary", () -> "¥ 67.00".equals(activity.payOrderTotal.getText().toString()));

        // Changing the address starts ChooseAddressActivity. The test builds it from that intent,
        // taps its second row, and hands the chooser's result code and intent back through
        // receiveResult, as the system would.
        TestSupport.tap(activity.payOrderChangeAddress);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        ChooseAddressActivity chooser = Robolectric.buildActivity(ChooseAddressActivity.class, choose).setup().get();
        TestSupport.waitUntil("the addresses", () -> chooser.chooseAddressFrv.getAdapter().getItemCount() == 2);
        TestSupport.tap(Screens.row(chooser.chooseAddressFrv, 1));
        shadowOf(activity).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        TestSupport.waitUntil("the chosen address", () -> "陕西省延安市宝塔区南泥湾镇2号".equals(activity.payOrderAddress.getText().toString()));

        Dialog pay = submit(activity, "¥ 67.00");
        State.Order order = lastOrder();
        // The order carries the chosen address and goods 2, and the cart keeps only the unselected
        // line.
        assertEquals("陕西省延安市宝塔区南泥湾镇2号 2", order.address_info + " " + order.goods.get(0).goods_id);
        assertEquals(1, StubServer.state().cartOf(1001).size());

        // Alipay is picked before paying. Its answer closes the dialog but leaves the order
        // waiting for payment, and the result screen reports failure.
        TestSupport.tap(pay.findViewById(R.id.order_alipay));
        TestSupport.tap(pay.findViewById(R.id.order_pay));
        TestSupport.waitUntil("the Alipay answer", () -> !pay.isShowing());
        assertEquals("waitpay", order.status);
        assertEquals("支付失败", result(activity, order.order_id));
    }

    @Test
    public void aRefusedOrFailedPaymentSaysSoAndKeepsTheDialog() {
        TestSupport.signIn("13800000001", "123456");
        PayOrderActivity activity = buyNow();
        Dialog pay = submit(activity, "¥ 87.80");
        State.Order order = lastOrder();
        // Lowering the balance to 10.00, below the 87.80 due, makes the server refuse the payment.
        // Stopping the server then makes the same tap fail, and in both cases the dialog stays
        // open and the order stays unpaid.
        StubServer.state().user(1001).user_money = "10.00";
        TestSupport.tap(pay.findViewById(R.id.order_pay));
        TestSupport.waitUntil("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.stop();
        TestSupport.tap(pay.findViewById(R.id.order_pay));
        TestSupport.waitUntil("the failure", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
        assertEquals("waitpay", order.status);
    }

    @Test
    public void withoutAnAddressTheStandInsMessageShowsAndNothingIsSubmitted() {
        // The second account is used here. The server's toast about adding an address shows first,
        // then the pay tap is refused at once and no order is added.
        TestSupport.signIn("13800000002", "abcdef");
        int orders = StubServer.state().orders.size();
        PayOrderActivity activity = buyNow();
        TestSupport.waitUntil("the stand-in's answer", () -> "请先添加收货地址".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.tap(activity.payOrderPay);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StubServer.state().orders.size());
    }

    /** Leaving checkout while its summary loads and coming back still shows the summary. */
    @Test
    public void theSummaryShowsThoughTheUserLeftWhileItLoaded() {
        TestSupport.signIn("13800000001", "123456");
        ActivityController<PayOrderActivity> controller;
        synchronized (StubServer.state()) { // the stand-in answers once the user has left
            controller = buyingNow().setup().pause().stop();
        }
        // Bringing the screen back to the foreground must still end with the summary total shown.
        controller.restart().start().resume();
        TestSupport.waitUntil("the order's summary", () -> "¥ 87.80".equals(controller.get().payOrderTotal.getText().toString()));
    }

    /** An order the stand-in refuses shows its message and leaves checkout usable. */
    @Test
    public void aRefusedOrderShowsTheStandInsMessage() {
        TestSupport.signIn("13800000001", "123456");
        PayOrderActivity activity = buyNow();
        TestSupport.waitUntil("the order's summary", () -> "¥ 87.80".equals(activity.payOrderTotal.getText().toString()));
        // Setting every spec of goods 1 to one in stock while two are ordered makes the server
        // refuse the order, and the toast must end in the stock message.
        StubServer.state().goods(1).spec_prices.values().forEach(p -> p.store_count = 1);
        TestSupport.tap(activity.payOrderPay);
        TestSupport.waitUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith(" 库存不足"));
    }

    /** The confirm-receipt result offers no comment before its answer (here a refusal). */
    @Test
    public void withoutTheReceiptAnswerTheCommentButtonOpensNothing() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent().putExtra("pay_result_from", 2).putExtra("orderid", 999);
        CancleOrderActivity screen = Robolectric.buildActivity(CancleOrderActivity.class, intent).setup().get();
        // settle runs before the tap so that the refusal has already been handled, and the comment
        // button must then start no activity.
        WalletScreens.settle();
        TestSupport.tap(screen.findViewById(R.id.comment_tv));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
