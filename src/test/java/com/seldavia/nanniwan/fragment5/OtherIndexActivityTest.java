/*
 * Exercises another user's profile screen, opened for user 1002 with a name and head picture in
 * its intent, after signing in as a fixed account. The setup keeps the activity and its ViewPager
 * in fields, and onPage selects a tab and returns a view from it once shown, so the tests walk the
 * tabs: products, photos, messages and a static last page. They check what each tab shows and
 * posts, and that detaching fragments while loads or a message post are in flight records no
 * crash. They also check that rows vanish after the server's lists are emptied, that a late
 * load-more answer leaves a refreshed first page alone, and that the header button toggles the
 * follow.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.fragment5.Screens.rows;
import static com.seldavia.nanniwan.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.view.FullScreenImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtherIndexActivityTest extends ServerTest {

    private OtherIndexActivity page;
    private ViewPager pager;

    @Before
    public void openLiSisPage() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent().putExtra("other_user_id", "1002").putExtra("username", "李四")
                .putExtra("other_head_pic", "images/orange.png");
        page = Robolectric.buildActivity(OtherIndexActivity.class, intent).setup().get();
        pager = page.findViewById(R.id.view_pager);
    }

    /**
     * Switches without the smooth scroll and waits until a view with the id exists and isShown()
     * holds. It returns the first match the pager's search finds, so the id must be unique across
     * the built pages.
     */
    private <T extends View> T onPage(int index, int id) {
        pager.setCurrentItem(index, false);
        waitUntil("page " + index, () -> pager.findViewById(id) != null && pager.findViewById(id).isShown());
        return pager.findViewById(id);
    }

    @Test
    public void theFourTabsShowTheUsersThingsAndAPhotoOpensFullScreen() throws Exception {
        RecyclerView products = onPage(0, R.id.my_in_frcv);
        // Rows are counted with no footer here (second argument 0), unlike the follow lists.
        waitUntil("products", () -> rows(products, 0) == 2);
        assertEquals("小米", ((TextView) row(products, 0).findViewById(R.id.other_product_name)).getText().toString());

        RecyclerView photos = onPage(1, R.id.my_index_three_frcv);
        waitUntil("photos", () -> rows(photos, 0) == 2);
        View photo = row(photos, 0);
        assertEquals("新修的大棚", ((TextView) photo.findViewById(R.id.my_index_three_item_name)).getText().toString());
        // Tapping the praise icon must raise the shown count to 1 and the praise count of the
        // server's post at index 3 to 1 as well. photo is the row view captured before the tap.
        tap(photo.findViewById(R.id.my_index_three_itme_zanll));
        waitUntil("praise", () -> "1".contentEquals(((TextView) photo.findViewById(R.id.my_index_three_item_num)).getText()));
        assertEquals(1, StubServer.state().posts.get(3).praise_num);
        // Tapping the second photo's image starts the full-screen viewer, and the test builds it
        // from that same intent to check the title it shows.
        tap(row(photos, 1).findViewById(R.id.my_index_three_itme_iv));
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals("images/orange.png", full.getStringExtra("url"));
        FullScreenImageActivity shown = Robolectric.buildActivity(FullScreenImageActivity.class, full).setup().get();
        assertEquals("南瓜熟了", ((TextView) shown.findViewById(R.id.title)).getText().toString());

        RecyclerView messages = onPage(2, R.id.my_index_four_frcv);
        waitUntil("messages", () -> rows(messages, 0) == 1);
        // With the message box empty, the post is refused at once, so the toast is read without
        // waiting.
        tap(pager.findViewById(R.id.tv_pushd_post));
        assertEquals("请填写留言", ShadowToast.getTextOfLatestToast());
        ((EditText) pager.findViewById(R.id.message_edt)).setText("番茄还有吗");
        tap(pager.findViewById(R.id.tv_pushd_post));
        // The posted message becomes row 0, growing the list from one row to two.
        waitUntil("my message", () -> rows(messages, 0) == 2);
        assertEquals("番茄还有吗", ((TextView) row(messages, 0).findViewById(R.id.message_content_tv)).getText().toString());

        assertEquals("更多内容，敬请期待", ((TextView) onPage(3, R.id.my_index_more_text)).getText().toString());
    }

    @Test
    public void leavingThePagesWhileTheyLoadOrPostCrashesNothing() throws Exception {
        List<Throwable> crashes = Screens.crashes();
        onPage(1, R.id.my_index_three_frcv);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        Fragment product = pages.getItem(0), photo = pages.getItem(1), message = pages.getItem(2);
        // The message page's view is used directly below, so the test waits for it after showing
        // page 1.
        waitUntil("messages page", () -> message.getView() != null);
        ((EditText) message.getView().findViewById(R.id.message_edt)).setText("番茄还有吗");
        // The post is sent, and before its answer arrives: product and photo are detached, then
        // reattached to start new loads, the product list is refreshed, and all three fragments
        // are detached. letAnswersArrive then lets every answer land on fragments without a view.
        tap(message.getView().findViewById(R.id.tv_pushd_post));
        FragmentManager fm = page.getSupportFragmentManager();
        fm.beginTransaction().detach(product).detach(photo).commitNow();
        fm.beginTransaction().attach(product).attach(photo).commitNow(); // onStart loads each
        ((SmartRefreshLayout) product.getView().findViewById(R.id.my_index_one_srf)).autoRefresh();
        fm.beginTransaction().detach(product).detach(photo).detach(message).commitNow();
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void listsEmptiedOnTheServerShowNoRowsAfterARefresh() throws Exception {
        RecyclerView products = onPage(0, R.id.my_in_frcv);
        waitUntil("products", () -> rows(products, 0) == 2);
        row(products, 1);
        RecyclerView photos = onPage(1, R.id.my_index_three_frcv);
        waitUntil("photos", () -> rows(photos, 0) == 2);
        row(photos, 1);
        // Removing user 1002's goods and posts on the server and refreshing both lists must leave
        // them with no child views at all.
        StubServer.state().coop_goods.removeIf(g -> g.user_id == 1002);
        StubServer.state().posts.removeIf(p -> p.user_id == 1002);
        ((SmartRefreshLayout) pager.findViewById(R.id.my_index_one_srf)).autoRefresh();
        ((SmartRefreshLayout) pager.findViewById(R.id.my_index_thress_srf)).autoRefresh();
        // getChildCount is read directly, not through rows, so the wait holds only once no row
        // view is left in either list.
        waitUntil("no rows shown", () -> products.getChildCount() == 0 && photos.getChildCount() == 0);
    }

    @Test
    public void aRefreshAnsweredBeforeALoadMoreItOvertookKeepsTheFirstPageAlone() throws Exception {
        // Twenty new posts and goods for user 1002, ids 900 to 919, fill the first two pages of
        // ten, as the 10-row waits below show.
        for (int i = 0; i < 20; i++) { // the seeded photos and products move to page 3
            State.Post post = new State.Post();
            post.post_id = 900 + i;
            post.user_id = 1002;
            StubServer.state().posts.add(post);
            State.CoopGoods goods = new State.CoopGoods();
            goods.goods_id = 900 + i;
            goods.user_id = 1002;
            StubServer.state().coop_goods.add(goods);
        }
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView products = onPage(0, R.id.my_in_frcv);
        OtherProductFragment product = (OtherProductFragment) pages.getItem(0);
        // getData(1) is called directly to load page 1, which must fill exactly ten rows before
        // the race is run.
        product.getData(1);
        waitUntil("products", () -> rows(products, 0) == 10);
        // The helper must still count 10 rows: the first page the refresh brought stays as it is,
        // untouched by the page-three answer that arrives after it.
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(product::getData, products, 0));
        RecyclerView photos = onPage(1, R.id.my_index_three_frcv);
        OtherPhotoFragment photo = (OtherPhotoFragment) pages.getItem(1);
        photo.getData(1);
        waitUntil("photos", () -> rows(photos, 0) == 10);
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(photo::getData, photos, 0));
    }

    @Test
    public void followTogglesTheFollowOnTheServer() throws Exception {
        // The seed starts with the signed-in user following 1002. The first tap of the header's
        // right button unfollows, and the second follows again and ends with the success toast.
        assertTrue(StubServer.state().follows(1001, 1002));
        tap(page.findViewById(R.id.view_header_right));
        waitUntil("unfollow", () -> !StubServer.state().follows(1001, 1002));
        tap(page.findViewById(R.id.view_header_right));
        waitUntil("follow", () -> StubServer.state().follows(1001, 1002));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
    }
}
