/*
 * Hosts the travel strategy fragment against StubServer. Its two travel categories must become
 * tabs of a TabLayout spaced by setIndicator, the first category's page must list two articles,
 * and a row must open WebCoreActivity with the article URL. It also checks that an article page
 * left before its answer drops it, and that remaking the view keeps exactly two tabs.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.open.tbs.WebCoreActivity;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelStrategyFragmentTest extends ServerTest {

    @Test
    public void travelCategoriesBecomeTabsWhosePagesListAndOpenTheirArticles() {
        TestSupport.signIn("13800000001", "123456");
        TravelStrategyFragment fragment = ArticleLists.host(new TravelStrategyFragment());

        TestSupport.waitUntil("the travel categories", () -> fragment.travelStrategyTl.getTabCount() == 2);
        // Tab texts follow the order in which the server returns the categories.
        assertEquals("景点推荐", fragment.travelStrategyTl.getTabAt(0).getText().toString());
        assertEquals("美食攻略", fragment.travelStrategyTl.getTabAt(1).getText().toString());
        // setIndicator reached the tab strip (mTabStrip) and gave each tab 14dp side margins.
        ViewGroup strip = (ViewGroup) fragment.travelStrategyTl.getChildAt(0);
        // 14dp under the system display metrics, truncated to int; tab 0's left margin must equal
        // it, so the first tab is spaced as well.
        int fourteenDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, Resources.getSystem().getDisplayMetrics());
        assertEquals(fourteenDp, ((LinearLayout.LayoutParams) strip.getChildAt(0).getLayoutParams()).leftMargin);

        // The page for the first category is taken from the pager's adapter, and it loads 2
        // articles.
        TravelerStrategyItemFragment first = (TravelerStrategyItemFragment) ((TravelerStrategyAdapter) fragment.travelStrategyVp.getAdapter()).getItem(0);
        TestSupport.waitUntil("景点推荐's articles", () -> ArticleLists.articles(first.travelTravelerItemFrc) == 2);
        // Row 1 opens its article's URL in WebCoreActivity.
        ArticleLists.tapRow(first.travelTravelerItemFrc, 1);
        assertEquals("http://app.shop.example/article/10",
                shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra(WebCoreActivity.EXTRA_CONTENT));
    }

    @Test
    public void anArticlePageLeftBeforeItsAnswerDropsIt() {
        TestSupport.signIn("13800000001", "123456");
        // The page for category 5 is left with only its own first request pending.
        ArticleLists.leaveBeforeTheAnswers(ArticleLists.ofCategory(new TravelerStrategyItemFragment(), 5), () -> { });
    }

    @Test
    public void aViewMadeAgainShowsEachCategoryOnce() {
        TestSupport.signIn("13800000001", "123456");
        TravelStrategyFragment fragment = ArticleLists.host(new TravelStrategyFragment());
        TestSupport.waitUntil("the travel categories", () -> fragment.travelStrategyTl.getTabCount() == 2);
        ArticleLists.remakeView(fragment);
        // Waits for any tabs and then asserts exactly 2, so tabs added again on the new view would
        // show up as 4.
        TestSupport.waitUntil("the categories again", () -> fragment.travelStrategyTl.getTabCount() > 0);
        assertEquals(2, fragment.travelStrategyTl.getTabCount());
    }
}
