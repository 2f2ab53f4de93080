/*
 * Drives the My page's pager and the screens it opens against the shared server state: the
 * products, photos and messages lists, deleting rows, refresh and load-more ordering, and the
 * add-photo and release-product forms. Setup signs in, sets the amap.* system properties, builds
 * the activity and waits until the photos list is in the pager. Teardown clears those properties
 * and resets RxJavaPlugins. The tests tap views, then wait on adapter counts or on
 * StubServer.state() before they assert.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.pickPicture;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.fragment5.Screens.rows;
import static com.seldavia.nanniwan.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyIndexActivityTest extends ServerTest {

    /**
     * Kept so the release test can cycle the activity through pause, stop, restart, start and
     * resume. After that cycle the products list is expected to show the newly released product.
     */
    private ActivityController<MyIndexActivity> controller;
    private MyIndexActivity activity;
    /**
     * Lists are looked up by id through the pager, so a page counts as present only once its view
     * has been added to the pager.
     */
    private ViewPager pager;

    @Before
    public void openMyPage() throws Exception {
        // These are set before the activity is built. The release test expects this address as the
        // form's default and later sets other coordinates, so stop clears all three.
        System.setProperty("amap.latitude", "36.33");
        System.setProperty("amap.longitude", "109.56");
        System.setProperty("amap.address", "陕西省延安市宝塔区南泥湾镇");
        TestSupport.signIn("13800000001", "123456");
        controller = Robolectric.buildActivity(MyIndexActivity.class).setup();
        activity = controller.get();
        pager = activity.findViewById(R.id.view_pager);
        // The tests look up my_index_three_frcv directly, so setup waits until the pager has
        // created that page.
        waitUntil("pages", () -> pager.findViewById(R.id.my_index_three_frcv) != null);
    }

    @After
    public void stop() throws Exception {
        for (String p : new String[]{"latitude", "longitude", "address"}) System.clearProperty("amap." + p);
        // RxJavaPlugins.reset drops any global hook or error handler set during the test, so none
        // carries over into the next one.
        RxJavaPlugins.reset();
    }

    /** The footer button of the page that holds the list. */
    private static View footerOf(View list) {
        // Walks up from the list through its parents until an ancestor holds the footer button.
        // The list must therefore sit under a page that has index_footer_submit.
        View v = list;
        while (v.findViewById(R.id.index_footer_submit) == null) v = (View) v.getParent();
        return v.findViewById(R.id.index_footer_submit);
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the given string,
     * or null if none matches. Used to reach a dialog's confirm button by its label.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * With the seed, user 1001 has one product and two photos. The messages list is looked up only
     * after the pager moves to page 2, and it must show two rows.
     */
    @Test
    public void myTabsShowMyThingsAndTheCoverChanges() throws Exception {
        RecyclerView products = pager.findViewById(R.id.my_in_frcv);
        RecyclerView photos = pager.findViewById(R.id.my_index_three_frcv);
        waitUntil("products and photos", () -> rows(products, 0) == 1 && rows(photos, 0) == 2);
        assertEquals("番茄", ((TextView) row(products, 0).findViewById(R.id.my_product_name)).getText().toString());
        assertEquals("小米丰收", ((TextView) row(photos, 0).findViewById(R.id.my_index_three_item_name)).getText().toString());
        pager.setCurrentItem(2, false);
        waitUntil("messages", () -> pager.findViewById(R.id.my_index_four_frcv) != null
                && rows(pager.findViewById(R.id.my_index_four_frcv), 0) == 2);

        // Tapping the cover and picking a picture must change the user's stored cover away from
        // the seeded images/green.png.
        tap(activity.findViewById(R.id.my_index_editbg));
        pickPicture(activity);
        waitUntil("new cover", () -> !StubServer.state().user(1001).cooper_background_img.equals("images/green.png"));
    }

    /** Opens the second row's delete dialog, deletes the first row, then confirms the dialog. */
    private static void deleteSecondAfterFirst(RecyclerView list, int delete) {
        tap(row(list, 1).findViewById(delete));
        // The second row's dialog is kept before the first row's dialog becomes the latest one. It
        // is confirmed only once the list has shrunk to one row, and the final count of zero shows
        // it removed its own item.
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(row(list, 0).findViewById(delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the first row gone", () -> rows(list, 0) == 1);
        tap(later.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the second row gone", () -> rows(list, 0) == 0);
    }

    @Test
    public void deletingTwoRowsInARowRemovesBoth() throws Exception {
        // Giving the first seeded product to user 1001 makes two products of theirs. The refresh
        // reloads the list so that both show.
        StubServer.state().coop_goods.get(0).user_id = 1001;
        ((SmartRefreshLayout) pager.findViewById(R.id.my_index_one_srf)).autoRefresh();
        RecyclerView products = pager.findViewById(R.id.my_in_frcv);
        RecyclerView photos = pager.findViewById(R.id.my_index_three_frcv);
        waitUntil("products and photos", () -> rows(products, 0) == 2 && rows(photos, 0) == 2);
        deleteSecondAfterFirst(products, R.id.my_product_delete);
        deleteSecondAfterFirst(photos, R.id.my_index_thress_delete);
        // Empty lists on screen are not enough. The server must hold no product or photo of user
        // 1001, so each confirm removed a different item.
        assertEquals(0, StubServer.state().coop_goods.stream().filter(g -> g.user_id == 1001).count());
        assertEquals(0, StubServer.state().posts.stream().filter(p -> p.user_id == 1001).count());

        pager.setCurrentItem(2, false);
        waitUntil("messages", () -> pager.findViewById(R.id.my_index_four_frcv) != null
                && rows(pager.findViewById(R.id.my_index_four_frcv), 0) == 2);
        RecyclerView messages = pager.findViewById(R.id.my_index_four_frcv);
        // The second row's delete button is taken before the first tap, so the second tap hits the
        // view that showed the second message.
        View second = row(messages, 1).findViewById(R.id.message_delete);
        tap(row(messages, 0).findViewById(R.id.message_delete));
        // The answer is taken without time passing, so no frame binds the rows again before the
        // second tap.
        for (long end = System.currentTimeMillis() + 20000; rows(messages, 0) != 1 && System.currentTimeMillis() < end; ) {
            // Each pass runs only the main-looper tasks already due. The loop stops once one row
            // is left or after 20 seconds, and the 10 ms sleep gives the server time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        tap(second);
        waitUntil("both messages gone", () -> rows(messages, 0) == 0
                && StubServer.state().messages.stream().noneMatch(m -> m.user_id == 1001));
    }

    @Test
    public void leavingThePagesWhileTheyLoadOrSendCrashesNothing() throws Exception {
        // The crash list is taken before any action, so errors raised while the pages are
        // detached, reattached and detached again are all collected.
        List<Throwable> crashes = Screens.crashes();
        pager.setCurrentItem(1, false);
        waitUntil("messages page", () -> pager.findViewById(R.id.my_index_four_frcv) != null);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        Fragment one = pages.getItem(0), three = pages.getItem(1), four = pages.getItem(2);
        ((EditText) four.getView().findViewById(R.id.message_edt)).setText("谷子出苗了");
        tap(four.getView().findViewById(R.id.btn_send));
        FragmentManager fm = one.getFragmentManager();
        // commitNow applies each transaction at once. The reattach, both refreshes and the final
        // detach therefore all happen before Screens.letAnswersArrive runs, and the answers reach
        // detached pages.
        fm.beginTransaction().detach(one).detach(three).commitNow();
        fm.beginTransaction().attach(one).attach(three).commitNow(); // onStart loads each
        ((SmartRefreshLayout) one.getView().findViewById(R.id.my_index_one_srf)).autoRefresh();
        ((SmartRefreshLayout) three.getView().findViewById(R.id.my_index_thress_srf)).autoRefresh();
        fm.beginTransaction().detach(one).detach(three).detach(four).commitNow();
        Screens.letAnswersArrive();
        // An empty list prints as "[]". When it is not empty, the failure message shows the
        // crashes.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void listsEmptiedOnTheServerShowNoRowsAfterARefresh() throws Exception {
        RecyclerView products = pager.findViewById(R.id.my_in_frcv);
        RecyclerView photos = pager.findViewById(R.id.my_index_three_frcv);
        waitUntil("products and photos", () -> rows(products, 0) == 1 && rows(photos, 0) == 2);
        // Calling row on both lists binds their rows first, so the check below sees rows go away
        // rather than never appear.
        row(products, 0);
        row(photos, 1);
        StubServer.state().coop_goods.removeIf(g -> g.user_id == 1001);
        StubServer.state().posts.removeIf(p -> p.user_id == 1001);
        ((SmartRefreshLayout) pager.findViewById(R.id.my_index_one_srf)).autoRefresh();
        ((SmartRefreshLayout) pager.findViewById(R.id.my_index_thress_srf)).autoRefresh();
        // getChildCount counts the row views attached to each RecyclerView, not adapter items, so
        // this proves no stale row is still drawn.
        waitUntil("no rows shown", () -> products.getChildCount() == 0 && photos.getChildCount() == 0);
    }

    @Test
    public void aLoadMoreAnsweredAfterARefreshKeepsTheFirstPageFirst() throws Exception {
        RecyclerView photos = pager.findViewById(R.id.my_index_three_frcv);
        waitUntil("photos", () -> rows(photos, 0) == 2);
        for (int i = 0; i < 20; i++) { // twenty newer photos and products: the seeded ones on page 3
            State.Post post = new State.Post();
            post.post_id = 900 + i;
            post.user_id = 1001;
            post.img = "images/green.png";
            post.content = "新照片" + i;
            StubServer.state().posts.add(post);
            State.CoopGoods goods = new State.CoopGoods();
            goods.goods_id = 900 + i;
            goods.user_id = 1001;
            goods.goods_name = "新产品" + i;
            StubServer.state().coop_goods.add(goods);
        }
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        MyIndexThreeFragment three = (MyIndexThreeFragment) pages.getItem(1);
        three.getData(0); // load more asks for page 2
        Thread.sleep(1000); // its answer waits on the main looper
        three.getData(1); // a refresh, as onStart does
        // The refresh's page must win: ten rows headed by the newest photo, post 919 with text
        // 新照片19. The earlier load-more for page 2 must not push it down.
        waitUntil("page one first", () -> rows(photos, 0) == 10
                && "新照片19".contentEquals(((TextView) row(photos, 0).findViewById(R.id.my_index_three_item_name)).getText()));
        // The other order: the refresh's answer comes before that of a load-more it overtook.
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(three::getData, photos, 0));
        // The same overtaking case is checked on the products page, after a refresh has first
        // filled it with ten rows.
        MyIndexOneFragment one = (MyIndexOneFragment) pages.getItem(0);
        RecyclerView products = pager.findViewById(R.id.my_in_frcv);
        // As with the photos page, argument 1 requests a refresh.
        one.getData(1);
        waitUntil("products", () -> rows(products, 0) == 10);
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(one::getData, products, 0));
    }

    /**
     * Submitting with no picture and no text is refused with the toast 填写描述. After a picture is
     * uploaded and text typed, the submit finishes the activity. The last post on the server must
     * then hold that text and user 1001.
     */
    @Test
    public void addAPhotoWithItsDescription() throws Exception {
        tap(footerOf(pager.findViewById(R.id.my_index_three_frcv)));
        // Under Robolectric a started activity is only recorded as an intent. Building the
        // activity from that intent is what opens the form.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class, intent).setup().get();
        tap(add.findViewById(R.id.index_footer_submit));
        assertEquals("填写描述", ShadowToast.getTextOfLatestToast());

        tap(add.findViewById(R.id.release_add_photo));
        pickPicture(add);
        // The picture's delete button turning visible marks the upload as done, so the form is
        // filled only after it.
        waitUntil("upload", () -> add.findViewById(R.id.delete_select_iamge).getVisibility() == View.VISIBLE);
        ((EditText) add.findViewById(R.id.release_content_edt)).setText("新种的谷子");
        tap(add.findViewById(R.id.index_footer_submit));
        waitUntil("posted", add::isFinishing);
        State.Post post = StubServer.state().posts.get(StubServer.state().posts.size() - 1);
        assertEquals("新种的谷子", post.content);
        assertEquals(1001, post.user_id);
    }

    @Test
    public void releaseAProductSeeItInMyProductsAndDeleteIt() throws Exception {
        tap(footerOf(pager.findViewById(R.id.my_in_frcv)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ReleaseProductsActivity release = Robolectric.buildActivity(ReleaseProductsActivity.class, intent).setup().get();
        // The dialog created during setup is kept, and the wait ends when it is no longer showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("regions", () -> !loading.isShowing());
        // The default address is the one set in the amap.address property during setup.
        assertEquals("陕西省延安市宝塔区南泥湾镇", ((TextView) release.findViewById(R.id.release_product_address)).getText().toString());

        tap(release.findViewById(R.id.release_add_photo));
        pickPicture(release);
        waitUntil("upload", () -> release.findViewById(R.id.delete_select_iamge).getVisibility() == View.VISIBLE);
        ((EditText) release.findViewById(R.id.release_product_num)).setText("50");
        tap(release.findViewById(R.id.index_footer_submit));
        // With a picture and a quantity but no name, the submit is refused and the server still
        // holds its 13 seeded products.
        waitUntil("refusal", () -> "请填写产品名称".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, StubServer.state().coop_goods.size());

        ((EditText) release.findViewById(R.id.release_product_name)).setText("红薯");
        tap(release.findViewById(R.id.release_change_address));
        tap(release.findViewById(R.id.release_check_province));
        // Confirming the region picker as it opens must fill the province line with 北京市市辖区东城区.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市市辖区东城区", ((TextView) release.findViewById(R.id.release_check_province)).getText().toString());
        ((EditText) release.findViewById(R.id.release_detail)).setText("景山前街4号");
        // New coordinates are set before the address is changed again. The released product's
        // latitude is later checked against 39.92.
        System.setProperty("amap.latitude", "39.92");
        System.setProperty("amap.longitude", "116.40");
        tap(release.findViewById(R.id.release_change_address));
        // The geocoded address must join the picked region and the typed detail.
        waitUntil("geocoded", () -> "北京市市辖区东城区景山前街4号".contentEquals(((TextView) release.findViewById(R.id.release_product_address)).getText()));
        tap(release.findViewById(R.id.index_footer_submit));
        waitUntil("released", release::isFinishing);
        // Index 13 is the first product after the 13 seeded ones, that is, the one just released.
        State.CoopGoods goods = StubServer.state().coop_goods.get(13);
        assertEquals("红薯", goods.goods_name);
        assertEquals(39.92, Double.parseDouble(goods.latitude), 1e-6);

        // Cycling the activity back to resumed must bring the list to two rows, with the new
        // product first.
        controller.pause().stop().restart().start().resume();
        RecyclerView products = pager.findViewById(R.id.my_in_frcv);
        waitUntil("my products", () -> rows(products, 0) == 2);
        View first = row(products, 0);
        assertEquals("红薯", ((TextView) first.findViewById(R.id.my_product_name)).getText().toString());
        tap(first.findViewById(R.id.my_product_delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the new product brings the list back to one row and the server back to 13
        // products.
        waitUntil("deleted", () -> rows(products, 0) == 1 && StubServer.state().coop_goods.size() == 13);
    }

    /** A photo is not posted while its new picture uploads, and a refused post says so. */
    @Test
    public void aPhotoWaitsForItsPictureAndARefusedPostSaysSo() throws Exception {
        tap(footerOf(pager.findViewById(R.id.my_index_three_frcv)));
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.release_content_edt)).setText("新种的谷子");
        // The post count is taken before anything happens, so the final check shows that neither
        // submit added a post.
        int posts = StubServer.state().posts.size();
        tap(add.findViewById(R.id.release_add_photo));
        pickPicture(add);
        waitUntil("upload", () -> add.findViewById(R.id.delete_select_iamge).getVisibility() == View.VISIBLE);
        // The first picture is removed and another is picked, so the submit below happens while
        // that second upload has no answer yet.
        tap(add.findViewById(R.id.delete_select_iamge));
        tap(add.findViewById(R.id.release_add_photo));
        synchronized (StubServer.state()) { // the picture picked again is still on its way
            pickPicture(add);
            tap(add.findViewById(R.id.index_footer_submit));
        }
        // Once the block has ended the second upload completes, and its delete button turns
        // visible again.
        waitUntil("upload", () -> add.findViewById(R.id.delete_select_iamge).getVisibility() == View.VISIBLE);
        // Clearing every token makes the next submit fail with 请先登录. The activity stays open and
        // the post count stays the same.
        StubServer.state().tokens.clear(); // the session ran out
        tap(add.findViewById(R.id.index_footer_submit));
        waitUntil("refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(posts, StubServer.state().posts.size());
    }

    /** A picture that could not be uploaded is taken off the form, saying so. */
    @Test
    public void aPictureThatFailedToUploadIsDropped() throws Exception {
        tap(footerOf(pager.findViewById(R.id.my_index_three_frcv)));
        AddPhotoActivity add = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // With the server stopped, the pick's upload fails: the toast 网络错误 appears, and the delete
        // button being GONE shows no picture stays on the form.
        StubServer.stop();
        tap(add.findViewById(R.id.release_add_photo));
        pickPicture(add);
        waitUntil("the failure", () -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, add.findViewById(R.id.delete_select_iamge).getVisibility());
    }

    /** Leaving a photo or a product while its picture uploads is safe. */
    @Test
    public void leavingWhileThePictureUploadsIsSafe() throws Exception {
        tap(footerOf(pager.findViewById(R.id.my_index_three_frcv)));
        ActivityController<AddPhotoActivity> add = Robolectric.buildActivity(AddPhotoActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        tap(footerOf(pager.findViewById(R.id.my_in_frcv)));
        ActivityController<ReleaseProductsActivity> release = Robolectric.buildActivity(ReleaseProductsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        tap(add.get().findViewById(R.id.release_add_photo));
        tap(release.get().findViewById(R.id.release_add_photo));
        // An empty list from Screens.lateErrors is the pass condition. Both pictures are picked
        // while the server state's monitor is held, and each activity is destroyed right after its
        // pick, so any answer can only reach screens that are gone.
        assertEquals(Collections.emptyList(), Screens.lateErrors(() -> {
            synchronized (StubServer.state()) { // the stand-in answers once the user has left
                pickPicture(add.get());
                add.pause().stop().destroy();
                pickPicture(release.get());
                return release.pause().stop().destroy();
            }
        }));
    }
}
