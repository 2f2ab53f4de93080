/*
 * Hosts the health care knowledge fragment against StubServer. It checks that the categories
 * become pager pages and tabs spaced by setIndicator, and that the second page lists its articles
 * and opens one in WebCoreActivity. It also checks that an article page left before its answer
 * drops it, and that a remade view does not add the categories twice.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.open.tbs.WebCoreActivity;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HealthcareknowledgeFragmentTest extends ServerTest {

    @Test
    public void categoriesBecomeSpacedTabsWhosePagesListAndOpenTheirArticles() {
        TestSupport.signIn("13800000001", "123456");
        HealthcareknowledgeFragment fragment = ArticleLists.host(new HealthcareknowledgeFragment());

        TestSupport.waitUntil("the categories", () -> fragment.healthCareKnowledgeVp.getAdapter().getCount() == 2);
        // Child 0 of the tab layout is the strip that holds one view per tab, and its texts follow
        // the server's category order.
        LinearLayout strip = (LinearLayout) fragment.healthCareKnowledgeTbl.getChildAt(0);
        assertEquals(Arrays.asList("草药常识", "养生知识"), ArticleLists.texts(strip));
        // setIndicator spaced the rebuilt tabs 5dp apart on each side.
        int fiveDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, Resources.getSystem().getDisplayMetrics());
        assertEquals(fiveDp, ((LinearLayout.LayoutParams) strip.getChildAt(1).getLayoutParams()).leftMargin);

        HealthcareKnowledgeAdapter pages = (HealthcareKnowledgeAdapter) fragment.healthCareKnowledgeVp.getAdapter();
        HealthCareKnowledgeItemFragment second = (HealthCareKnowledgeItemFragment) pages.getItem(1);
        // The second page is selected before the wait for its 2 articles.
        fragment.healthCareKnowledgeVp.setCurrentItem(1);
        TestSupport.waitUntil("养生知识's articles", () -> ArticleLists.articles(second.healthCareItemFragmentFrc) == 2);

        // Row 0 of that page opens the web screen with its article URL in EXTRA_CONTENT.
        ArticleLists.tapRow(second.healthCareItemFragmentFrc, 0);
        assertEquals("http://app.shop.example/article/7",
                shadowOf(fragment.getActivity()).getNextStartedActivity().getStringExtra(WebCoreActivity.EXTRA_CONTENT));
    }

    @Test
    public void anArticlePageLeftBeforeItsAnswerDropsIt() {
        TestSupport.signIn("13800000001", "123456");
        // The page for category 4 is left with only its own first request pending.
        ArticleLists.leaveBeforeTheAnswers(ArticleLists.ofCategory(new HealthCareKnowledgeItemFragment(), 4), () -> { });
    }

    @Test
    public void aViewMadeAgainShowsEachCategoryOnce() {
        TestSupport.signIn("13800000001", "123456");
        HealthcareknowledgeFragment fragment = ArticleLists.host(new HealthcareknowledgeFragment());
        TestSupport.waitUntil("the categories", () -> fragment.healthCareKnowledgeVp.getAdapter().getCount() == 2);
        ArticleLists.remakeView(fragment);
        // Waits for any count and then asserts exactly 2, so categories appended again on the new
        // view would show up as 4.
        TestSupport.waitUntil("the categories again", () -> fragment.healthCareKnowledgeVp.getAdapter().getCount() > 0);
        assertEquals(2, fragment.healthCareKnowledgeVp.getAdapter().getCount());
    }
}
