/*
 * Tests the order comment screen against the stub server. open() writes a picture into the public
 * pictures folder and builds the screen for an order, and rateAndWrite() rates a row and types
 * into it. pick() and pickPicture() go through the gallery picker and read back the row's picture
 * map, whose values start with "uploads/" once the stub server has stored them. Submitting stores
 * one comment per line, and the tests then read the server's comments and the order's status.
 */
package com.seldavia.nanniwan.fragment5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.adapter.CommentAdapter;
import com.seldavia.nanniwan.modle.ApiFactory;
import com.seldavia.nanniwan.modle.api.GoodsService;
import com.seldavia.nanniwan.modle.api.OrderService;
import com.seldavia.nanniwan.modle.bean.CommodityCommentBean;
import com.seldavia.nanniwan.view.XLHRatingBar;
import com.seldavia.nanniwan.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.State;
import stubserver.StubServer;

/** Comment on a received order: the seed's shipped order 3 (no shipping step), received through the flow. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends ServerTest {

    @Test
    public void commentWithStarsTextAndPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String token = TestSupport.signIn("13800000001", "123456").getToken();
        // Order 3 is first confirmed as received, and that call must answer status 1.
        assertEquals(1, new ApiFactory().createApi(app, OrderService.class).makeSureOrder(3, token).blockingFirst().getStatus());
        final CommentActivity activity = open(3, 1);
        final RecyclerView list = activity.commentFrv;
        // The comment count taken before submitting tells the later asserts where the new comments
        // start.
        int comments = StubServer.state().comments.size();

        TestSupport.tap(activity.commentSubmit);
        // Submitting with no stars is refused and stores nothing.
        assertEquals("还未评分", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, StubServer.state().comments.size());

        rateAndWrite(activity, 0, "艾灸很舒服");
        final Map<String, String> pics = pickPicture(activity, 0);

        TestSupport.tap(activity.commentSubmit);
        TestSupport.waitUntil("the comment stored", activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The new comment comes right after the ones counted before. The fourth star gives rank 4,
        // and the uploaded picture's path is stored as its first image.
        State.Comment stored = StubServer.state().comments.get(comments);
        assertEquals(7, stored.goods_id);
        assertEquals(4, stored.rank);
        assertEquals(pics.values().iterator().next(), stored.img.get(0));
        // Commenting on the order's only line leaves the order with status done.
        assertEquals("done", StubServer.state().order(3).status);
        // Reading the goods' comments through the API shows the stored text as the last one.
        List<CommodityCommentBean.DataBean.CommentlistBean> shown = new ApiFactory().createApi(app, GoodsService.class)
                .getCommentlist(7, 1, 0, token).blockingFirst().getResult().getCommentlist();
        assertEquals("艾灸很舒服", shown.get(shown.size() - 1).getContent());
    }

    /** Each line of a two-line order keeps its own text, though a picture pick binds rows again. */
    @Test
    public void eachLineKeepsItsOwnText() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        CommentActivity activity = open(4, 2);
        int comments = StubServer.state().comments.size();
        rateAndWrite(activity, 0, "核桃个大饱满，家里老人很喜欢");
        pickPicture(activity, 0);
        pickPicture(activity, 1);
        rateAndWrite(activity, 1, "土豆有几个发芽了");

        TestSupport.tap(activity.commentSubmit);
        TestSupport.waitUntil("the comments stored", activity::isFinishing);
        List<State.Comment> stored = StubServer.state().comments.subList(comments, comments + 2);
        // Goods 5 and 10 are order 4's two lines, in list order.
        assertEquals(5, stored.get(0).goods_id);
        assertEquals("核桃个大饱满，家里老人很喜欢", stored.get(0).content);
        assertEquals(10, stored.get(1).goods_id);
        assertEquals("土豆有几个发芽了", stored.get(1).content);
    }

    private static CommentActivity open(int orderId, final int lines) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The gallery picker lists files from the public pictures folder, and a 40 by 40 PNG there
        // gives it an item to pick.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "moxa.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("orderid", orderId);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        final RecyclerView list = activity.commentFrv;
        // Each goods line of the order is one row, so reaching the count means the order has
        // loaded.
        TestSupport.waitUntil("the goods lines", () -> list.getAdapter().getItemCount() == lines);
        return activity;
    }

    /** Rates a line 4 stars and types its text into the box as it shows, as a person would. */
    private static void rateAndWrite(CommentActivity activity, int line, String text) {
        RecyclerView list = activity.commentFrv;
        // Without a measure and a layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(line).itemView;
        // Child 3 is the fourth star, so the line is rated 4.
        TestSupport.tap(((XLHRatingBar) row.findViewById(R.id.comment_item_rb)).getChildAt(3));
        ((EditText) row.findViewById(R.id.comment_item_edt)).append(text);
    }

    /** Picks a line a picture from the gallery; returns the line's pictures once it is uploaded. */
    private static Map<String, String> pickPicture(CommentActivity activity, int line) throws Exception {
        final Map<String, String> pics = pick(activity, line);
        // The upload is done when the map's one value is a server path starting with uploads/.
        TestSupport.waitUntil("the uploaded picture", () -> pics.size() == 1 && pics.values().iterator().next().startsWith("uploads/"));
        return pics;
    }

    /** Picks a line a picture from the gallery; returns the line's pictures. */
    private static Map<String, String> pick(CommentActivity activity, int line) throws Exception {
        TestSupport.tap(activity.commentFrv.findViewHolderForAdapterPosition(line).itemView.findViewById(R.id.comment_item_add));

        // The add button starts the gallery for a result, and Robolectric only records it, so the
        // picker is built from that intent and its result is handed back by hand.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, gallery).setup().get();
        ViewGroup content = (ViewGroup) picker.findViewById(android.R.id.content);
        ((GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Field adapter = CommentActivity.class.getDeclaredField("mAdapter"); // the list holds it wrapped
        adapter.setAccessible(true);
        // pickPicture and the failed-upload test both wait on this map for the upload's outcome.
        return ((CommentAdapter) adapter.get(activity)).getMlist().get(line).getCommentItemBean().getPic();
    }

    /** A picture whose upload failed is taken off its line, so its local path is never sent. */
    @Test
    public void aPictureThatFailedToUploadIsDropped() throws Exception {
        String token = TestSupport.signIn("13800000001", "123456").getToken();
        new ApiFactory().createApi(RuntimeEnvironment.getApplication(), OrderService.class).makeSureOrder(3, token).blockingFirst();
        CommentActivity activity = open(3, 1);
        // The server stops after the page has loaded, so only the picture upload fails.
        StubServer.stop();
        Map<String, String> pics = pick(activity, 0);
        TestSupport.waitUntil("the picture dropped", pics::isEmpty);
    }

    /** Submitting on a page that did not load (the server down) sends nothing. */
    @Test
    public void submittingAPageThatDidNotLoadSendsNothing() throws Exception {
        TestSupport.signIn("13800000001", "123456");
        // The server is down before the screen is built, so no goods lines load and submit must
        // not finish the screen.
        StubServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("orderid", 3);
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        WalletScreens.settle();
        TestSupport.tap(activity.commentSubmit);
        assertEquals(false, activity.isFinishing());
    }
}
