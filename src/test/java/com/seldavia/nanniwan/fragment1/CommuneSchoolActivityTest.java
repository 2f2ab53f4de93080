/*
 * Covers the commune school screen. Article categories from StubServer become pages of a
 * ViewPager, each page lists its category's articles in pages of ten, and a row opens
 * WebCoreActivity with the article URL. A page left while two requests are pending must ignore
 * both answers. Articles are added to the stub's state before the screen is built, so the first
 * category runs past one page.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.open.tbs.WebCoreActivity;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommuneSchoolActivityTest extends ServerTest {

    @Test
    public void categoriesBecomeTabsWhoseArticlesLoadPageByPageAndOpenInTheWebScreen() {
        // 种植技术 gets 12 articles: a page of 10, then a second page of 2.
        for (int i = 0; i < 10; i++) {
            State.Article a = new State.Article();
            a.article_id = 100 + i;
            a.cat_id = 1;
            a.title = "第" + (i + 1) + "讲";
            StubServer.state().articles.add(a);
        }
        TestSupport.signIn("13800000001", "123456");
        CommuneSchoolActivity activity = Robolectric.buildActivity(CommuneSchoolActivity.class).setup().get();

        // Two categories give two pager pages, and the tab texts must follow the server's order.
        TestSupport.waitUntil("the categories", () -> activity.communeSchoolVp.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("种植技术", "合作社动态"), ArticleLists.texts(activity.communeSchoolMi));
        CommuneSchoolAdapter pages = (CommuneSchoolAdapter) activity.communeSchoolVp.getAdapter();
        CommuneSchoolItemFragment first = (CommuneSchoolItemFragment) pages.getItem(0);
        CommuneSchoolItemFragment second = (CommuneSchoolItemFragment) pages.getItem(1);
        // Both pages load without being selected: the first shows its full page of 10 and the
        // second its 2.
        TestSupport.waitUntil("the first page", () -> ArticleLists.articles(first.communeSchoolItemFrc) == 10);
        TestSupport.waitUntil("the other tab's articles", () -> ArticleLists.articles(second.communeSchoolItemFrc) == 2);

        // Row 1 of the first page opens the web screen with that article's URL in EXTRA_CONTENT.
        ArticleLists.tapRow(first.communeSchoolItemFrc, 1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.shop.example/article/2", web.getStringExtra(WebCoreActivity.EXTRA_CONTENT));

        // Pulling up asks for the second page, which adds the remaining 2 rows for 12 in all.
        ArticleLists.pullUp(first.communeSchoolItemSrf, first.communeSchoolItemFrc);
        TestSupport.waitUntil("the second page", () -> ArticleLists.articles(first.communeSchoolItemFrc) == 12);
    }

    @Test
    public void aPageLeftWithTwoRequestsPendingDropsBothAnswers() {
        TestSupport.signIn("13800000001", "123456");
        // ofCategory prepares a bare item page for category 1; the autoRefresh action starts a
        // second request, so two answers are pending when the page is left.
        CommuneSchoolItemFragment page = ArticleLists.ofCategory(new CommuneSchoolItemFragment(), 1);
        ArticleLists.leaveBeforeTheAnswers(page, () -> page.communeSchoolItemSrf.autoRefresh());
    }
}
