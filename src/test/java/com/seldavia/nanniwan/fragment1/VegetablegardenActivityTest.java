/*
 * Checks the vegetable garden screen against StubServer: its category tabs, the goods each tab
 * lists after the row at position 0, and the path from a goods row through
 * CommodityDetailsActivity into the cart. It also covers a signed-out add that opens the login, a
 * failed load after which the tabs do nothing, and a garden left before its answer. texts and
 * addToCart are package-visible shared helpers, and texts is used by the travel test as well.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldavia.nanniwan.LoginActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VegetablegardenActivityTest extends ServerTest {

    /** The texts shown by a list's rows (from the given adapter position on), e.g. goods titles. */
    static List<String> texts(RecyclerView list, int from, int id) {
        // Skips rows without a view of that id instead of failing, and from lets callers step over
        // leading rows; only positions below the adapter's count are read.
        List<String> out = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getItemCount(); i++) {
            TextView text = Screens.row(list, i).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** Opens the goods a list row started and adds it to the cart from its spec dialog, count 2. */
    static Activity addToCart(Intent details) {
        // The goods id reaches the screen through the row's intent; the wait ends once the name is
        // filled.
        CommodityDetailsActivity screen = Robolectric.buildActivity(CommodityDetailsActivity.class, details).setup().get();
        TestSupport.waitUntil("the goods", () -> screen.goodsDetailGoodsname.getText().length() > 0);
        // No spec option is tapped, and one tap on plus makes the count 2. The method returns
        // without waiting, so callers wait for the toast themselves.
        TestSupport.tap(screen.commodityDetailsAdd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.tap(dialog.findViewById(R.id.dialog_add));
        TestSupport.tap(dialog.findViewById(R.id.dialog_add_to_cart));
        return screen;
    }

    private VegetablegardenFragment garden() {
        // The fragment is the one declared in the activity's layout; a filled fourth tab means the
        // categories answer has reached the tabs.
        VegetablegardenActivity activity = Robolectric.buildActivity(VegetablegardenActivity.class).setup().get();
        VegetablegardenFragment garden = (VegetablegardenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.vegetablegarden_fragment);
        TestSupport.waitUntil("the categories", () -> "杂粮".contentEquals(garden.vegetableTab4.getText()));
        return garden;
    }

    @Test
    public void eachCategoryShowsItsGoodsAndOneGoesIntoTheCart() {
        TestSupport.signIn("13800000001", "123456");
        VegetablegardenFragment garden = garden();
        RecyclerView list = garden.vegetableMRecyclerView;
        // The first category shows at start; texts reads from position 1, past the row at 0.
        assertEquals(Arrays.asList("叶菜", "瓜果", "根茎"), Arrays.asList(garden.vegetableTab1.getText().toString(),
                garden.vegetableTab2.getText().toString(), garden.vegetableTab3.getText().toString()));
        assertEquals(Arrays.asList("开心菜园 白菜 认养", "开心菜园 萝卜 认养"), texts(list, 1, R.id.collection_title_tv));
        // Tapping the second tab swaps the list to its goods; the fourth category is chosen
        // through its image, and its goods show the prices 30.00 and 33.00.
        TestSupport.tap(garden.vegetableTab2);
        assertEquals(Arrays.asList("开心菜园 番茄 认养", "开心菜园 黄瓜 认养"), texts(list, 1, R.id.collection_title_tv));
        TestSupport.tap(garden.getView().findViewById(R.id.vegetable_header_tab4_iv));
        assertEquals(Arrays.asList("¥ 30.00", "¥ 33.00"), texts(list, 1, R.id.vegetable_price_tv));

        // Row 2 is the second goods of the fourth category. Its intent carries id 23, and the
        // resulting cart line stores goods 23, count 2 and item 2301.
        TestSupport.tap(Screens.row(list, 2));
        Intent details = shadowOf(garden.getActivity()).getNextStartedActivity();
        assertEquals(23, details.getIntExtra("id", 0));
        addToCart(details);
        TestSupport.waitUntil("the added line", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        State.CartLine line = StubServer.state().cartOf(1001).get(2);
        assertEquals("23 x2 2301", line.goods_id + " x" + line.goods_num + " " + line.item_id);
    }

    @Test
    public void signedOutAddingOpensTheLogin() {
        // Without signing in, the add ends in a toast and LoginActivity started from the details
        // screen, while the stub's cart still holds its 3 lines.
        VegetablegardenFragment garden = garden();
        TestSupport.tap(Screens.row(garden.vegetableMRecyclerView, 1));
        Activity screen = addToCart(shadowOf(garden.getActivity()).getNextStartedActivity());
        TestSupport.waitUntil("the login", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, StubServer.state().cart.size());
    }

    @Test
    public void afterAFailedLoadTheTabsDoNothing() {
        // With the server stopped, the loading dialog closes after the failure. Tapping tab 2 and
        // the fourth tab's image then changes nothing: tab 1 stays disabled and the list keeps its
        // single row.
        StubServer.stop();
        VegetablegardenActivity activity = Robolectric.buildActivity(VegetablegardenActivity.class).setup().get();
        VegetablegardenFragment garden = (VegetablegardenFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.vegetablegarden_fragment);
        Dialog loading = ShadowDialog.getLatestDialog();
        TestSupport.waitUntil("the failed load", () -> !loading.isShowing());
        TestSupport.tap(garden.vegetableTab2);
        TestSupport.tap(garden.getView().findViewById(R.id.vegetable_header_tab4_iv));
        assertFalse(garden.vegetableTab1.isEnabled());
        assertEquals(1, garden.vegetableMRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aGardenLeftBeforeItsAnswerDropsIt() {
        // The empty action adds no request, so the garden's own load is the only answer pending.
        ArticleLists.leaveBeforeTheAnswers(new VegetablegardenFragment(), () -> { });
    }
}
