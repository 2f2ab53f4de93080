/*
 * Drives the cooperative tab in Robolectric. Host adds Fragment2, which after sign-in asks the
 * server whether the user has bound equipment. It then places either MycooperativeFragment (the
 * feed) or AddEquipmentFragment in R.id.fragment2_container, and the tests follow each path to the
 * activities it starts. In these tests the account 13800000001 gets the feed and 13800000002 gets
 * the add screen. open() sets the shared controller and host fields that later steps and
 * leaveWithAnswersOnTheirWay use, and holding the StubServer.state() monitor keeps server answers
 * waiting while a test tears the screen down or saves its state.
 */
package com.seldavia.nanniwan.fragment2;

import static com.seldavia.nanniwan.TestSupport.waitUntil;
import static com.seldavia.nanniwan.fragment5.Screens.row;
import static com.seldavia.nanniwan.fragment5.Screens.rows;
import static com.seldavia.nanniwan.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.OtherIndexActivity;
import com.seldavia.nanniwan.fragment5.Screens;
import com.seldavia.nanniwan.open.zxing.android.ZxingCaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.iwgang.familiarrecyclerview.FamiliarRecyclerView;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class Fragment2Test extends ServerTest {

    /** Hosts the cooperative tab as MainActivity does: Fragment2 added to the activity's content. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompatActivity needs an AppCompat
            // theme in place when it sets up its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // commitNow attaches Fragment2 synchronously, so it can be found under
            // android.R.id.content as soon as setup() returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Fragment2()).commitNow();
        }
    }

    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void start() throws Exception {
        // Gives the location code a fixed latitude and longitude, so the feed request it triggers
        // is repeatable; the @After method removes them so later tests start with no position.
        System.setProperty("amap.latitude", "36.33");
        System.setProperty("amap.longitude", "109.56");
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /**
     * Polls until the child container holds an instance of shown, because the child is chosen only
     * after the asynchronous bind check answers; returns that child.
     */
    private Fragment open(String mobile, String password, Class<? extends Fragment> shown) {
        TestSupport.signIn(mobile, password);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
        Fragment2 tab = (Fragment2) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitUntil(shown.getSimpleName(), () -> shown.isInstance(tab.getChildFragmentManager().findFragmentById(R.id.fragment2_container)));
        return tab.getChildFragmentManager().findFragmentById(R.id.fragment2_container);
    }

    @Test
    public void withEquipmentTheFeedListsNearbyOffersAndPages() throws Exception {
        Fragment list = open("13800000001", "123456", MycooperativeFragment.class);
        FamiliarRecyclerView feed = list.getView().findViewById(R.id.cooperative_frc);
        // The first page holds ten rows; waiting is needed because the feed loads only after the
        // location and the server answer arrive.
        waitUntil("first page", () -> rows(feed, 1) == 10);
        assertEquals("李四", ((TextView) row(feed, 0).findViewById(R.id.cooperative_user_name)).getText().toString());
        assertEquals("距离：1428m", ((TextView) row(feed, 0).findViewById(R.id.cooperative_distance)).getText().toString());

        SmartRefreshLayout srf = list.getView().findViewById(R.id.cooperative_fragment_srf);
        // loadMoreListener is a private field of SmartRefreshLayout; calling it directly asks for
        // the next page without simulating a drag gesture.
        Field f = SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(srf)).onLoadMore(srf);
        // Ten rows from page one plus two from page two give 12.
        waitUntil("second page", () -> rows(feed, 1) == 12);

        // getNextStartedActivity consumes this intent, so the check after the next tap sees only
        // the chat intent.
        tap(row(feed, 0));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(OtherIndexActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1002", page.getStringExtra("other_user_id"));
        assertEquals("李四", page.getStringExtra("username"));

        tap(row(feed, 0).findViewById(R.id.cooperative_i_want));
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("id"));
    }

    @Test
    public void withoutEquipmentAScannedCodeBindsAndTheFeedShows() throws Exception {
        Fragment add = open("13800000002", "abcdef", AddEquipmentFragment.class);
        tap(add.getView().findViewById(R.id.fragment2_scan));
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(ZxingCaptureActivity.class.getName(), scan.getComponent().getClassName());

        // Camera permission is granted first so the capture activity opens a camera during setup,
        // which the next lines read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZxingCaptureActivity scanner = Robolectric.buildActivity(ZxingCaptureActivity.class, scan).setup().get();
        // The private camera field gives the preview size the scanner configured, so the frame
        // built below matches the buffer size it expects.
        Field opened = ZxingCaptureActivity.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Delivers a frame holding a QR code of 10004 as if the camera had produced it; decoding
        // it sets the scanner's result.
        shadowOf(camera).invokePreviewCallback(qrFrame("10004", size.width, size.height));
        // Passes the scanner's result code and intent back to the host, as the system would when
        // the scanner finishes.
        shadowOf(host).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity still returns it.
        waitUntil("bind success", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent success = shadowOf(host).getNextStartedActivity();
        assertEquals(1002, StubServer.state().equipment(10004).user_id);
        BindSuccessActivity done = Robolectric.buildActivity(BindSuccessActivity.class, success).setup().get();
        // After 3100 ms of simulated time the success screen has finished itself without any tap.
        TestSupport.passTime(3100);
        assertTrue(done.isFinishing());
        // Returning the success screen's result to the host is what makes the tab replace the add
        // screen with the feed.
        shadowOf(host).receiveResult(success, shadowOf(done).getResultCode(), null);

        Fragment2 tab = (Fragment2) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitUntil("the feed", () -> tab.getChildFragmentManager().findFragmentById(R.id.fragment2_container) instanceof MycooperativeFragment);
    }

    @Test
    public void aTypedNumberBindsAndAnUnknownOneIsRefused() throws Exception {
        Fragment add = open("13800000002", "abcdef", AddEquipmentFragment.class);
        tap(add.getView().findViewById(R.id.fragment2_shoudong));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView code = dialog.findViewById(R.id.pdedt);
        // With the field empty, the toast is checked at once without waitUntil, so this case is
        // decided before any request.
        tap(dialog.findViewById(R.id.dialog_sure));
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        // Reset so the next wait can only be met by a new toast, not by the one just shown.
        ShadowToast.reset();

        // 99999 reaches the server and is refused there, with the same toast text and no activity
        // started.
        code.setText("99999");
        tap(dialog.findViewById(R.id.dialog_sure));
        waitUntil("refusal", () -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(host).peekNextStartedActivity() == null);

        code.setText("10005");
        tap(dialog.findViewById(R.id.dialog_sure));
        waitUntil("bind success", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(BindSuccessActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1002, StubServer.state().equipment(10005).user_id);
    }

    @Test
    public void aFailedBindCheckIsAskedAgainOnTheNextStart() throws Exception {
        // Signing in and then stopping the server makes Fragment2's bind check fail during setup.
        TestSupport.signIn("13800000001", "123456");
        StubServer.stop();
        controller = Robolectric.buildActivity(Host.class).setup();
        Fragment2 tab = (Fragment2) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Fragment2 sets its refresh field once the check has failed; the test reads that field
        // directly.
        waitUntil("the failure", () -> tab.refresh);
        TestSupport.startServer();
        TestSupport.signIn("13800000001", "123456");
        // A pause, stop, start and resume cycle is enough for the tab to repeat the check and show
        // the feed.
        controller.pause().stop().start().resume();
        waitUntil("the feed", () -> tab.getChildFragmentManager().findFragmentById(R.id.fragment2_container) instanceof MycooperativeFragment);
    }

    @Test
    public void theBindCheckAnswerAfterTheStateWasSavedStillShowsTheChild() {
        TestSupport.signIn("13800000001", "123456");
        // While the monitor is held the bind check cannot answer, so its answer arrives only after
        // onSaveInstanceState has run; the child must still appear.
        synchronized (StubServer.state()) {
            controller = Robolectric.buildActivity(Host.class).setup().pause().stop().saveInstanceState(new Bundle());
        }
        Fragment2 tab = (Fragment2) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitUntil("the feed", () -> tab.getChildFragmentManager().findFragmentById(R.id.fragment2_container) instanceof MycooperativeFragment);
    }

    /**
     * Leaves the screen while the stand-in holds its answers back, then lets them arrive; fails if one
     * of them crashes (RxJava hands it on as uncaught, which ends the app on a device).
     */
    public static void leaveWithAnswersOnTheirWay(ActivityController<?> controller) throws Exception {
        List<Throwable> crashes = Screens.crashes();
        synchronized (StubServer.state()) {
            // Destroying under the monitor means every held answer arrives at a screen that is
            // already destroyed.
            controller.pause().stop().destroy();
        }
        Screens.letAnswersArrive();
        // Comparing the list's text with "[]" puts any collected throwables into the failure
        // message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void leavingWhileTheFeedLoadsCrashesNothing() throws Exception {
        Fragment list = open("13800000001", "123456", MycooperativeFragment.class);
        waitUntil("first page", () -> rows(list.getView().findViewById(R.id.cooperative_frc), 1) == 10);
        List<Throwable> crashes = Screens.crashes();
        synchronized (StubServer.state()) {
            // A pull to refresh: the fix arrives and the feed is asked for; its answer waits.
            ((SmartRefreshLayout) list.getView().findViewById(R.id.cooperative_fragment_srf)).autoRefresh();
            // One second of simulated time lets the refresh get as far as its feed request before
            // the screen is destroyed.
            TestSupport.passTime(1000);
            controller.pause().stop().destroy();
        }
        Screens.letAnswersArrive();
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void leavingWhileABindIsOnItsWayCrashesNothing() throws Exception {
        Fragment add = open("13800000002", "abcdef", AddEquipmentFragment.class);
        tap(add.getView().findViewById(R.id.fragment2_shoudong));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pdedt)).setText("10005");
        tap(dialog.findViewById(R.id.dialog_sure));
        leaveWithAnswersOnTheirWay(controller);
    }

    /** An NV21 preview frame: white, with the QR code of the text in the middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // Worked example for a 640 by 480 preview: side is 480 * 3 / 4 = 360, the frame is 640 *
        // 480 * 3 / 2 = 460800 bytes, and the code starts at left 140 and top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        // NV21 stores width * height luma bytes first; 0xFF makes them all white.
        Arrays.fill(frame, 0, width * height, (byte) 0xFF);
        // The remaining half-resolution chroma bytes get 0x80, the neutral value, so the frame has
        // no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each dark module of the matrix, which is side by side in size, becomes luma 0 at
                // its offset in the frame.
                if (m.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
