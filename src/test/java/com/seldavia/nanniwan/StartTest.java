/*
 * Runs the splash, WellComeActivity, and follows where it leads, without the stub server. On a
 * first start it leads to the three-page GuideActivity, whose button on the last page stores
 * is_first_load and opens MainActivity. A second splash in the same test must then skip the guide
 * and open MainActivity at position 0. splash() is therefore called twice and relies on the
 * preference kept between the calls.
 */
package com.seldavia.nanniwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.seldavia.nanniwan.tool.PUB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash, the first-run guide, and a later start straight to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Shows the splash, lets its timer run and returns the screen it opens. */
    private static Intent splash() {
        Activity splash = Robolectric.buildActivity(WellComeActivity.class).setup().get();
        // Back on the splash neither leaves early nor stops the timer: at 1900 ms nothing has
        // started, and at 2000 ms the splash is finishing and has started the next screen.
        splash.onBackPressed();
        TestSupport.passTime(1900);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        TestSupport.passTime(100);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastButtonOpensTheMainScreenAndALaterStartSkipsIt() {
        Intent guideIntent = splash();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pages = guide.findViewById(R.id.wellcome_vp);
        assertEquals(3, pages.getAdapter().getCount());
        View button = null;
        for (int i = 0; i < 3; i++) {
            button = null;
            pages.setCurrentItem(i, false);
            TestSupport.passTime(100);
            for (int c = 0; c < pages.getChildCount(); c++) {
                // A ViewPager holds neighbouring pages side by side, so the page on screen is the
                // child whose left edge equals the pager's scroll offset.
                if (pages.getChildAt(c).getLeft() == pages.getScrollX()) {
                    button = pages.getChildAt(c).findViewById(R.id.guide_tv1);
                }
            }
            // Only page index 2 shows the button; pages 0 and 1 keep it INVISIBLE, so the loop
            // ends holding the visible one.
            assertEquals("page " + i, i == 2 ? View.VISIBLE : View.INVISIBLE, button.getVisibility());
        }
        TestSupport.tap(button);
        // The tap stores "isFirst" under is_first_load, which is what the second splash below
        // follows to go straight to MainActivity.
        assertEquals("isFirst", PUB.sharedPreferences(guide, "is_first_load", "#read"));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        Intent later = splash();
        assertEquals(MainActivity.class.getName(), later.getComponent().getClassName());
        assertEquals(0, later.getIntExtra("position", -1));
    }
}
