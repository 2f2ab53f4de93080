/*
 * Checks the travel screen against StubServer. It expects a banner with two pictures and two tabs
 * over a pager: the first page holds the strategy categories and the second lists travel packages.
 * A package row must open CommodityDetailsActivity with its goods id. The package list is also
 * checked on its own: a failed load-more closes its spinner, and a list left with two requests
 * pending drops both answers.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Screens;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TravalerActivityTest extends ServerTest {

    @Test
    public void bannerStrategiesAndPackagesWhichOpenTheirDetails() {
        TestSupport.signIn("13800000001", "123456");
        TravalerActivity traveler = Robolectric.buildActivity(TravalerActivity.class).setup().get();
        // The banner's pager is child 0; its adapter can still be null before the banner answer
        // arrives, so the wait checks for null first.
        ViewPager banner = (ViewPager) traveler.travelerBanner.getChildAt(0);
        TestSupport.waitUntil("the banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("游历攻略", "游历套餐"), ArticleLists.texts(traveler.baiCaoTl));

        TravalerAdapter pages = (TravalerAdapter) traveler.travalerVp.getAdapter();
        TravelStrategyFragment strategy = (TravelStrategyFragment) pages.getItem(0);
        // The strategy page loads its two categories as tabs while page 0 is shown.
        TestSupport.waitUntil("the strategy categories", () -> strategy.travelStrategyTl.getTabCount() == 2);

        // The package page is selected first, and its list field is checked for null in the wait
        // because the page has not yet made its view.
        traveler.travalerVp.setCurrentItem(1);
        TravelPackageFragment packages = (TravelPackageFragment) pages.getItem(1);
        TestSupport.waitUntil("the packages", () -> packages.travelPackageFrc != null
                && ArticleLists.articles(packages.travelPackageFrc) == 3);
        // Rows are read from adapter position 0 here; the second package's price reads 568.00
        // after the yuan sign and a space.
        assertEquals(Arrays.asList("南泥湾一日游", "延安两日游", "农家乐套餐"),
                VegetablegardenActivityTest.texts(packages.travelPackageFrc, 0, R.id.traveler_package_title));
        assertEquals("¥ 568.00", VegetablegardenActivityTest.texts(packages.travelPackageFrc, 0, R.id.traveler_package_price).get(1));

        // Tapping row 1, the second package, starts the details screen with id 14.
        TestSupport.tap(Screens.row(packages.travelPackageFrc, 1));
        Intent details = shadowOf(traveler).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName() + " 14", details.getComponent().getClassName() + " " + details.getIntExtra("id", 0));
    }

    @Test
    public void packagesThatFailToLoadMoreCloseTheSpinner() {
        // Hosted without signing in; the three packages still load before load-more is made to
        // fail.
        TravelPackageFragment packages = ArticleLists.host(new TravelPackageFragment());
        TestSupport.waitUntil("the packages", () -> ArticleLists.articles(packages.travelPackageFrc) == 3);
        ArticleLists.loadMoreFails(packages.travelPackageSrf, packages.travelPackageFrc);
    }

    @Test
    public void packagesLeftWithTwoRequestsPendingDropBothAnswers() {
        TravelPackageFragment packages = new TravelPackageFragment();
        // autoRefresh starts a second request next to the first load, so two answers are pending
        // when the list is left.
        ArticleLists.leaveBeforeTheAnswers(packages, () -> packages.travelPackageSrf.autoRefresh());
    }
}
