/*
 * Tests the favourites screen: listing, removing the checked item, and a refresh racing a
 * load-more. The count label and the adapter count are read from the screen, and removal is
 * checked on the stub server's collects for user 1001.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends MineScreenTest {

    @Test
    public void listsTheFavouritesAndRemovesTheSelectedOne() {
        TestSupport.signIn("13800000001", "123456");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        TestSupport.waitUntil("the favourites", () -> "共3件".contentEquals(activity.collectionNum.getText()));
        assertEquals(3, activity.collectionFrv.getAdapter().getItemCount());
        assertEquals("开心菜园 白菜 认养", rowText(activity.collectionFrv, 0, R.id.collection_title_tv));

        TestSupport.tap(activity.collectionDelete);
        // With nothing checked, the delete is refused by a toast.
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());
        // Checking row 0 marks goods 16, the favourite the server no longer holds afterwards,
        // while goods 1 stays.
        TestSupport.tap(Screens.row(activity.collectionFrv, 0).findViewById(R.id.collection_cb));
        TestSupport.tap(activity.collectionDelete);

        TestSupport.waitUntil("the removal", () -> "共2件".contentEquals(activity.collectionNum.getText()));
        assertEquals(2, activity.collectionFrv.getAdapter().getItemCount());
        assertFalse(StubServer.state().isCollected(1001, 16));
        assertTrue(StubServer.state().isCollected(1001, 1));
    }

    @Test
    public void aRefreshAnsweredBeforeALoadMoreItOvertookKeepsTheFirstPageAlone() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        for (int i = 0; i < 20; i++) { // the seeded favourites move to page 3
            State.Collect collect = new State.Collect();
            collect.collect_id = 900 + i;
            collect.user_id = 1001;
            collect.goods_id = 1;
            StubServer.state().collects.add(collect);
        }
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Twenty added favourites plus the three seeded ones fill pages of ten, so the first page
        // shows ten rows.
        TestSupport.waitUntil("page one", () -> activity.collectionFrv.getAdapter().getItemCount() == 10);
        // Ten rows, the first page alone, must remain after both the refresh and the overtaken
        // page-three load have answered.
        assertEquals(10, Screens.rowsAfterARefreshOvertakesPageThree(activity::getData, activity.collectionFrv, 0));
    }
}
