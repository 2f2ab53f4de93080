/*
 * Drives the follow screen against the stub server under Robolectric. After signing in, each test
 * builds MyStarActivity, finds the two RecyclerViews inside its ViewPager and polls with waitUntil
 * until their row counts match the seeded data. The first test unfollows through a row's button,
 * then checks both the server's follow record and the refreshed list. The second detaches and
 * reattaches the pager's fragments around loads and a refresh, and requires that answers reaching
 * detached fragments record no crash before the lists come back.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.fragment5.Screens.rows;
import static com.seldavia.nanniwan.TestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyStarActivityTest extends ServerTest {

    @Test
    public void listsWhomIFollowAndMyFollowersAndUnfollowRemovesOne() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        MyStarActivity activity = Robolectric.buildActivity(MyStarActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Both lists are looked up through the pager, so the test waits until the second page's
        // list exists before taking either.
        waitUntil("pages", () -> pager.findViewById(R.id.star_me_frc) != null);
        RecyclerView mine = pager.findViewById(R.id.me_star_frc);
        RecyclerView fans = pager.findViewById(R.id.star_me_frc);
        // Each list carries one hidden footer view after its rows.
        waitUntil("lists", () -> rows(mine, 1) == 1 && rows(fans, 1) == 2);
        // Row 1 is the second follower, so this also checks the order in which the rows are shown.
        assertEquals("王五", ((TextView) row(fans, 1).findViewById(R.id.my_star_name)).getText().toString());

        TextView button = row(mine, 0).findViewById(R.id.my_star_submit);
        assertEquals("已关注", button.getText().toString());
        // Tapping the button of the only followed user sends the unfollow. The server state is
        // checked first and the button's new label second, so a label change alone cannot pass the
        // test.
        tap(button);
        waitUntil("unfollowed", () -> !StubServer.state().follows(1001, 1002));
        waitUntil("button", () -> "关注".contentEquals(((TextView) row(mine, 0).findViewById(R.id.my_star_submit)).getText()));

        ((SmartRefreshLayout) pager.findViewById(R.id.me_star_srf)).autoRefresh();
        // After the pull-to-refresh started just above, the unfollowed user is gone and no row is
        // left besides the footer.
        waitUntil("one fewer", () -> rows(mine, 1) == 0);
    }

    @Test
    public void pagesMadeAgainShowTheirListsAndLeavingWhileTheyLoadCrashesNothing() throws Exception {
        // The list is taken before anything runs, and at the end it must still print as an empty
        // list.
        List<Throwable> crashes = Screens.crashes();
        TestSupport.signIn("13800000001", "123456");
        MyStarActivity activity = Robolectric.buildActivity(MyStarActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        waitUntil("lists", () -> pager.findViewById(R.id.star_me_frc) != null
                && rows(pager.findViewById(R.id.me_star_frc), 1) == 1 && rows(pager.findViewById(R.id.star_me_frc), 1) == 2);
        Fragment mine = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Fragment fans = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNow applies each step at once, so the loads started by reattaching are still in
        // flight when the next step runs.
        fm.beginTransaction().detach(mine).detach(fans).commitNow();
        fm.beginTransaction().attach(mine).attach(fans).commitNow(); // each loads again
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.me_star_srf)).autoRefresh();
        // Detaching right after the refresh starts leaves its answer and the reloads to reach
        // fragments with no view. letAnswersArrive then lets them land, and the crash list must
        // stay empty.
        fm.beginTransaction().detach(mine).detach(fans).commitNow();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());

        // Reattaching must rebuild both lists with the same counts as before: one followed user
        // and two followers.
        fm.beginTransaction().attach(mine).attach(fans).commitNow();
        waitUntil("lists again", () -> rows(mine.getView().findViewById(R.id.me_star_frc), 1) == 1
                && rows(fans.getView().findViewById(R.id.star_me_frc), 1) == 2);
    }
}
