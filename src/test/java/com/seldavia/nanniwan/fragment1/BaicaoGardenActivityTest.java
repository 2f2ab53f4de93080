/*
 * Tests the 百草园 screen and the health-care pages against the stub. The herbs tab loads 10 items
 * per page and loads more when pulled up, and tapping a herb opens its details, from which it is
 * added to the cart. HealthCareActivity shows a banner row followed by its goods. Two cases from
 * ArticleLists check that a failed load-more closes its spinner and that leaving the fragment with
 * requests pending throws nothing. Helpers from VegetablegardenActivityTest and Screens read rows
 * and add to the cart.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Screens;
import com.seldavia.nanniwan.ServerTest;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaicaoGardenActivityTest extends ServerTest {

    @Test
    public void twoPagesTheHerbsPageByPageAndOneGoesIntoTheCart() {
        // 百草园 gets 12 herbs: a page of 10, then a second page of 2.
        for (int i = 0; i < 9; i++) {
            State.Goods g = new State.Goods();
            // Ids start at 100; the row tapped below carries id 11, so it is an item the stub
            // already had, not one added here.
            g.goods_id = 100 + i;
            g.section = "herb";
            g.goods_name = "药材" + i;
            g.market_price = "10.00";
            StubServer.state().goods.add(g);
        }
        TestSupport.signIn("13800000001", "123456");
        BaicaoGardenActivity garden = Robolectric.buildActivity(BaicaoGardenActivity.class).setup().get();
        assertEquals(Arrays.asList("保健知识", "中草药材"), ArticleLists.texts(garden.baiCaoTl));
        BaicaoVPAdapter pages = (BaicaoVPAdapter) garden.baiCaoVp.getAdapter();
        // Page 0 is the knowledge list; the herbs are on page 1, selected next.
        assertTrue(pages.getItem(0) instanceof HealthcareknowledgeFragment);

        garden.baiCaoVp.setCurrentItem(1);
        ChineseHerbalMedicineFragment herbs = (ChineseHerbalMedicineFragment) pages.getItem(1);
        // The null check covers the time before the pager has created the herbs fragment's view.
        TestSupport.waitUntil("the first page", () -> herbs.chineseHerbalMedicineFrc != null
                && herbs.chineseHerbalMedicineFrc.getAdapter().getItemCount() == 10);
        // The first row, at ¥36.00, is a seeded herb rather than an added one at 10.00. The three
        // seeded herbs and 药材0 to 药材6 fill the 10 rows, which leaves 药材7 and 药材8 for page two.
        assertEquals("¥ 36.00", VegetablegardenActivityTest.texts(herbs.chineseHerbalMedicineFrc, 0, R.id.medicine_price).get(0));
        assertEquals("药材6", VegetablegardenActivityTest.texts(herbs.chineseHerbalMedicineFrc, 0, R.id.medicine_title).get(9));
        ArticleLists.pullUp(herbs.chineseHerbalMedicineSrf, herbs.chineseHerbalMedicineFrc);
        // Pulling up past the footer fetches page two, which adds 2 rows for a total of 12.
        TestSupport.waitUntil("the second page", () -> herbs.chineseHerbalMedicineFrc.getAdapter().getItemCount() == 12);

        TestSupport.tap(Screens.row(herbs.chineseHerbalMedicineFrc, 1));
        Intent details = shadowOf(garden).getNextStartedActivity();
        // Row 1, the second seeded herb, opens the details screen with "id" 11.
        assertEquals(11, details.getIntExtra("id", 0));
        VegetablegardenActivityTest.addToCart(details);
        // The stub's cart under 1001 goes from two lines to three, and the new line sits at index
        // 2.
        TestSupport.waitUntil("the added line", () -> StubServer.state().cartOf(1001).size() == 3);
        assertEquals(11, StubServer.state().cartOf(1001).get(2).goods_id);
    }

    @Test
    public void healthCareShowsItsBannerAndGoodsWhenStarted() {
        HealthCareActivity screen = Robolectric.buildActivity(HealthCareActivity.class).setup().get();
        HealthCareFragment care = (HealthCareFragment) screen.getSupportFragmentManager().findFragmentById(R.id.health_care_fragment);
        // Four rows: the banner header at position 0 and three goods, read from position 1 onward.
        TestSupport.waitUntil("the goods", () -> care.healthCareRcv.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("艾灸套装", "足浴药包", "养生茶"),
                VegetablegardenActivityTest.texts(care.healthCareRcv, 1, R.id.health_care_title));
        Banner banner = Screens.row(care.healthCareRcv, 0).findViewById(R.id.health_rev_header_cb);
        // The banner's first child is its ViewPager, and it holds one page per slide the stub
        // serves.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void herbsThatFailToLoadMoreCloseTheSpinner() {
        // The fragment is hosted alone in a plain activity; the 3 rows are the seeded herbs, with
        // none added.
        ChineseHerbalMedicineFragment herbs = ArticleLists.host(new ChineseHerbalMedicineFragment());
        TestSupport.waitUntil("the herbs", () -> herbs.chineseHerbalMedicineFrc.getAdapter().getItemCount() == 3);
        // loadMoreFails stops the stub, pulls up, and waits for the list's translation to return
        // to 0.
        ArticleLists.loadMoreFails(herbs.chineseHerbalMedicineSrf, herbs.chineseHerbalMedicineFrc);
    }

    @Test
    public void herbsLeftWithTwoRequestsPendingDropBothAnswers() {
        ChineseHerbalMedicineFragment herbs = new ChineseHerbalMedicineFragment();
        // autoRefresh starts the requests, and the fragment is removed before their answers are
        // delivered; none of them may throw.
        ArticleLists.leaveBeforeTheAnswers(herbs, () -> herbs.chineseHerbalMedicineSrf.autoRefresh());
    }

    @Test
    public void healthCareMadeAgainShowsItsBannerAndGoodsOnce() {
        HealthCareFragment care = ArticleLists.host(new HealthCareFragment());
        TestSupport.waitUntil("the goods", () -> care.healthCareRcv.getAdapter().getItemCount() == 4);
        // Detaching and attaching rebuilds the fragment's view; the banner must still hold 2
        // slides and the list 4 rows, not a second copy of each.
        ArticleLists.remakeView(care);
        ViewPager slides = (ViewPager) ((Banner) Screens.row(care.healthCareRcv, 0).findViewById(R.id.health_rev_header_cb)).getChildAt(0);
        TestSupport.waitUntil("the banner again", () -> slides.getAdapter() != null);
        assertEquals(2, slides.getAdapter().getCount());
        assertEquals(4, care.healthCareRcv.getAdapter().getItemCount());
    }
}
