/*
 * Fetches a goods detail straight from GoodsService against StubServer, wraps it in
 * CommodityDetailVpAdapter and hosts each of its two pages on its own. Page 0 shows the detail
 * pictures and page 1 the buyers' comments. A comment can be praised, which updates both the row
 * and the stub's record; goods 3 has no comments and shows the empty note.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The goods detail's two pages, made by CommodityDetailVpAdapter from the stand-in's goods detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailFragmentTest extends ServerTest {

    private static CommodityDetailVpAdapter pagesOf(int goodsId) {
        // The token from signing in goes to getGoodsDetail, and blockingFirst waits on the calling
        // thread for the first answer, so the bean is complete before the adapter is made.
        String token = TestSupport.signIn("13800000001", "123456").getToken();
        GoodsDetailBean bean = new ApiFactory().createApi(RuntimeEnvironment.getApplication(), GoodsService.class)
                .getGoodsDetail(goodsId, token).blockingFirst();
        // Only its pages are used here, each shown on its own.
        return new CommodityDetailVpAdapter(null, bean);
    }

    @Test
    public void showsTheDetailPicturesAndTheBuyersCommentsWhichCanBePraised() {
        CommodityDetailVpAdapter pages = pagesOf(1);
        CommodityDetailFragment detail = ArticleLists.host((CommodityDetailFragment) pages.getItem(0));
        // Goods 1 has two detail pictures, and no wait is needed because they come from the bean
        // that was already fetched.
        assertEquals(2, detail.rcv.getAdapter().getItemCount());

        GoodsDetailFragment comments = ArticleLists.host((GoodsDetailFragment) pages.getItem(1));
        // The comments page loads its own data and so needs a wait; goods 1 has two comments.
        TestSupport.waitUntil("the comments", () -> comments.goodsDetailFcv.getAdapter().getItemCount() == 2);
        View first = ArticleLists.row(comments.goodsDetailFcv, 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.comment_item_name)).getText().toString());
        assertEquals("小米很香，熬粥很好喝", ((TextView) first.findViewById(R.id.comment_item_content)).getText().toString());

        // Clicking the second row's praise area adds user 1001 to that comment's zan_users in the
        // stub; after the toast, the row is looked up again and its count must read 1.
        ArticleLists.row(comments.goodsDetailFcv, 1).findViewById(R.id.comment_item_ll).performClick();
        TestSupport.waitUntil("the praise", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        View second = ArticleLists.row(comments.goodsDetailFcv, 1);
        assertEquals("1", ((TextView) second.findViewById(R.id.comment_item_zan_num)).getText().toString());
        assertTrue(StubServer.state().comments.get(1).zan_users.contains(1001));
    }

    @Test
    public void aGoodsWithoutCommentsShowsTheEmptyNote() {
        // Goods 3 has no comments, so the empty note turns visible and the list keeps zero items.
        GoodsDetailFragment comments = ArticleLists.host((GoodsDetailFragment) pagesOf(3).getItem(1));
        View empty = comments.getView().findViewById(R.id.goods_detail_empty);
        TestSupport.waitUntil("the empty note", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, comments.goodsDetailFcv.getAdapter().getItemCount());
    }
}
