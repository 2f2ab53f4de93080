/*
 * Tests ChatActivity against InMemoryChatService. Each test starts from a reset service with the
 * shop user signed in and chat user 1001 logged in. It then opens the chat with user 1002 using
 * the same extras the callers pass, and checks both the screen and the messages stored in the
 * conversation. tapExtendItem and sendLocationFromMap drive the "+" menu and EaseAliMapActivity
 * through their request-and-result round trip. The location properties a test sets are removed in
 * @After.
 */
package com.seldavia.nanniwan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.InMemoryChatService;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends ServerTest {

    private static final String PEER = "1002";
    /**
     * Passed in as other_head_pic and expected back unchanged on the sent messages' attribute of
     * that name.
     */
    private static final String PEER_PIC = "http://app.shop.example/images/orange.png";

    private ChatActivity chat;
    private EaseChatInputMenu menu;

    /** User 1001 signed in to the shop and to chat, as LoginActivity leaves them. */
    @Before
    public void signIn() {
        // Reset first so messages from earlier tests don't add to the counts asserted here, such
        // as the single history row.
        InMemoryChatService.reset();
        TestSupport.signIn("13800000001", "123456");
        login(EMClient.getInstance(), "1001");
    }

    @After
    public void clearLocation() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.address");
    }

    /**
     * The password equals the user name; the callbacks do nothing, and the caller goes on only
     * after InMemoryChatService.awaitIdle returns.
     */
    private static void login(EMClient client, String user) {
        client.login(user, user, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        InMemoryChatService.awaitIdle();
    }

    /** Opens the chat with user 1002 as the callers do (CooperativeAdapter, OtherProductAdapter...). */
    private void openChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("id", PEER);
        intent.putExtra("username", "李四");
        intent.putExtra("other_head_pic", PEER_PIC);
        // setup() runs create, start and resume, so the input menu exists when it is looked up.
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        menu = (EaseChatInputMenu) chat.findViewById(com.hyphenate.easeui.R.id.ease_input_menu);
    }

    private EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(PEER, true);
    }

    private ListView messageList() {
        return (ListView) chat.findViewById(com.hyphenate.easeui.R.id.ease_message_list);
    }

    /** Taps "+" and then the extend menu item; returns the request the fragment started. */
    private ShadowActivity.IntentForResult tapExtendItem(int itemId) {
        // Item ids as the tests use them: 1 is the camera item, 2 the gallery item, 3 the location
        // item.
        chat.findViewById(com.hyphenate.easeui.R.id.ease_more_button).performClick();
        menu.getExtendMenuItem(itemId).performClick();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    /** Runs EaseAliMapActivity in send mode for the request and hands its answer back to the chat. */
    private void sendLocationFromMap(ShadowActivity.IntentForResult request) {
        EaseAliMapActivity map = Robolectric.buildActivity(EaseAliMapActivity.class, request.intent).setup().get();
        // Idling the main looper lets the location reach the map screen; only then does the send
        // button act, as aTapBeforeTheFixSendsNothingYet shows.
        shadowOf(Looper.getMainLooper()).idle();
        View send = map.findViewById(R.id.btn_location_send);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        assertTrue(map.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Hands the map's RESULT_OK intent to the chat, which turns it into a location message or,
        // without a position, a toast.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    @Test
    public void showsPeerAndHistoryAndSendsTextWithTheNames() {
        // A second client logged in as the peer: what it sends lands in 1001's conversation, and
        // what 1001 sends reaches it after awaitIdle.
        EMClient peer = new EMClient();
        login(peer, PEER);
        peer.chatManager().sendMessage(EMMessage.createTxtSendMessage("你好，在吗", "1001"));
        InMemoryChatService.awaitIdle();

        openChat();
        assertEquals("李四", ((TextView) chat.findViewById(com.hyphenate.easeui.R.id.ease_title_text)).getText().toString());
        ListView list = messageList();
        assertEquals(1, list.getAdapter().getCount());
        // A row's text is read from the first child of the view the adapter builds for position 0.
        assertEquals("你好，在吗", ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(0)).getText().toString());

        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_input_edit)).setText("苹果还有货吗");
        chat.findViewById(com.hyphenate.easeui.R.id.ease_send_button).performClick();

        // The list grows right after the tap, while delivery to the peer is checked only after
        // awaitIdle.
        assertEquals(2, list.getAdapter().getCount());
        EMMessage sent = conversation().getLastMessage();
        assertEquals("苹果还有货吗", ((EMTextMessageBody) sent.getBody()).getMessage());
        // The sender's own name and picture come from the signed-in profile, the peer's from the
        // extras openChat passed.
        assertEquals("张三", sent.getStringAttribute("nickname", null));
        assertEquals("http://app.shop.example/images/blue.png", sent.getStringAttribute("head_pic", null));
        assertEquals("李四", sent.getStringAttribute("other_nickname", null));
        assertEquals(PEER_PIC, sent.getStringAttribute("other_head_pic", null));
        InMemoryChatService.awaitIdle();
        assertEquals("苹果还有货吗", ((EMTextMessageBody) peer.chatManager().getConversation("1001").getLastMessage().getBody()).getMessage());
    }

    @Test
    public void sendsTheLocationFixAndShowsItOnTap() {
        System.setProperty("amap.latitude", "36.33");
        System.setProperty("amap.longitude", "109.56");
        System.setProperty("amap.address", "陕西省延安市宝塔区枣园路");
        openChat();
        // Three extend items, so the location item is the third.
        assertEquals(3, menu.getExtendMenuItemCount());
        assertEquals("拍照", ((TextView) menu.getExtendMenuItem(1)).getText().toString());
        assertEquals("图片", ((TextView) menu.getExtendMenuItem(2)).getText().toString());

        ShadowActivity.IntentForResult request = tapExtendItem(3);
        assertEquals(EaseAliMapActivity.class.getName(), request.intent.getComponent().getClassName());
        sendLocationFromMap(request);

        EMMessage sent = conversation().getLastMessage();
        assertEquals(EMMessage.Type.LOCATION, sent.getType());
        EMLocationMessageBody body = (EMLocationMessageBody) sent.getBody();
        assertEquals("陕西省延安市宝塔区枣园路", body.getAddress());
        assertEquals(36.33, body.getLatitude(), 1e-9);
        assertEquals("张三", sent.getStringAttribute("nickname", null));

        ListView list = messageList();
        int last = list.getAdapter().getCount() - 1;
        // Clicking the last row, the location message, starts the map in show mode (type 1) with
        // the send button hidden and the camera on the sent coordinates.
        list.performItemClick(list.getAdapter().getView(last, null, list), last, last);
        Intent show = shadowOf(chat).getNextStartedActivity();
        assertEquals(1, show.getIntExtra("type", 0));
        EaseAliMapActivity map = Robolectric.buildActivity(EaseAliMapActivity.class, show).setup().get();
        assertEquals(View.GONE, map.findViewById(R.id.btn_location_send).getVisibility());
        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        assertEquals(36.33, mapView.getMap().getCameraPosition().target.latitude, 1e-9);
        assertEquals(109.56, mapView.getMap().getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void aTapBeforeTheFixSendsNothingYet() {
        System.setProperty("amap.latitude", "36.33");
        System.setProperty("amap.longitude", "109.56");
        System.setProperty("amap.address", "陕西省延安市宝塔区枣园路");
        // Only create() runs and the looper is not idled, so the first tap comes before any
        // location has arrived.
        EaseAliMapActivity map = Robolectric.buildActivity(EaseAliMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EaseAliMapActivity.class)).create().get();
        View send = map.findViewById(R.id.btn_location_send);
        send.performClick();
        assertFalse(map.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        send.performClick();
        // After idling, the same tap puts the latitude into the result intent.
        assertEquals(36.33, shadowOf(map).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void sendsAPictureFromTheGallery() throws Exception {
        // Storage permissions are granted so the picked file can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apple.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // An 8 by 8 PNG gives the image body a local file of non-zero length.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openChat();

        ShadowActivity.IntentForResult request = tapExtendItem(2);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Answers as the gallery would: a RESULT_OK intent whose data is the file's Uri.
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        EMMessage sent = conversation().getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertTrue(new File(((EMImageMessageBody) sent.getBody()).getLocalUrl()).length() > 0);
        assertEquals("李四", sent.getStringAttribute("other_nickname", null));
        // One row, because @Before reset the service and the image is the only message.
        assertEquals(1, messageList().getAdapter().getCount());
    }

    @Test
    public void sendsNoEmptyTextAndNoLocationWithoutAFix() {
        openChat();
        // An empty input sends nothing, so the conversation stays at zero messages.
        chat.findViewById(com.hyphenate.easeui.R.id.ease_send_button).performClick();
        assertEquals(0, conversation().getAllMsgCount());

        // No amap.* properties: the location stand-in reports no fix (error 12, no address).
        sendLocationFromMap(tapExtendItem(3));
        // The map still returns RESULT_OK, but the chat shows this toast instead of sending.
        assertEquals("无法获取到您的位置信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, conversation().getAllMsgCount());
    }
}
