/*
 * Checks the chat tab of MainActivity against InMemoryChatService. Two peers log in and send texts
 * to user 1001 before the main screen opens. The test then reads the conversation list, the tab
 * badge and the notification a later message raises, and finally taps a row. send sets the
 * nickname attributes the list shows as conversation names, and row flattens a list row into a
 * "name|message|unread" string for comparison.
 */
package com.seldavia.nanniwan.fragment3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.InMemoryChatService;
import com.hyphenate.easeui.R;
import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Fragment5Test;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat tab (Fragment3) in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class Fragment3Test extends ServerTest {

    /**
     * Logs the client in with a password equal to the user and returns it, so a new client can be
     * created, logged in and used in one expression.
     */
    private static EMClient signedIn(EMClient client, String user) {
        client.login(user, user, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
            }

            public void onProgress(int progress, String status) {
            }
        });
        InMemoryChatService.awaitIdle();
        return client;
    }

    /** A peer's text to user 1001, named as SingleChatFragment names a message. */
    private static void send(EMClient peer, String name, String text) throws InterruptedException {
        EMMessage message = EMMessage.createTxtSendMessage(text, "1001");
        message.setAttribute("nickname", name);
        message.setAttribute("other_nickname", "张三");
        peer.chatManager().sendMessage(message);
        InMemoryChatService.awaitIdle();
        // The short sleep keeps consecutive messages apart in time, so the newest-first order
        // checked later follows the send order.
        Thread.sleep(5);
    }

    /** A row's name, last message and unread count. */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.ease_conversation_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.ease_conversation_message)).getText() + "|"
                + ((TextView) row.findViewById(R.id.ease_conversation_unread)).getText();
    }

    @Test
    public void listsConversationsBadgesUnreadNotifiesAndOpensTheChat() throws Exception {
        InMemoryChatService.reset();
        TestSupport.signIn("13800000001", "123456");
        signedIn(EMClient.getInstance(), "1001");
        EMClient lisi = signedIn(new EMClient(), "1002");
        send(lisi, "李四", "你好，在吗");
        send(lisi, "李四", "明天见");
        send(signedIn(new EMClient(), "1000"), "客服小南", "您的订单已发货");

        MainActivity main = Fragment5Test.openMain().get();
        TestSupport.tap(main.findViewById(com.seldavia.nanniwan.R.id.main_tab3_ll));
        // getFragment(2) is the tab that main_tab3_ll opens; its conversation list lives in its
        // view.
        ListView list = main.getFragment(2).getView().findViewById(R.id.ease_conversation_list);
        // Three messages from two senders give two conversations.
        TestSupport.waitUntil("conversations", () -> list.getAdapter().getCount() == 2);
        assertEquals("客服小南|您的订单已发货|1", row(list, 0));
        assertEquals("李四|明天见|2", row(list, 1));
        View badge = main.findViewById(com.seldavia.nanniwan.R.id.message_iv);
        // The badge sums the unread counts: 1 + 2 = 3.
        assertEquals("3", Fragment5Test.badge(badge));

        send(lisi, "李四", "到了吗");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitUntil("notification", () -> shadowOf(manager).getNotification(3) != null);
        Notification notification = shadowOf(manager).getNotification(3);
        assertEquals("收到李四的信息|到了吗", notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "|"
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        // The peer's new message moves its row back to the top with 3 unread, and the badge
        // becomes 4.
        TestSupport.waitUntil("refreshed", () -> row(list, 0).equals("李四|到了吗|3"));
        assertEquals("4", Fragment5Test.badge(badge));

        // Position 0 is now the row for peer 1002; the chat intent carries its id and the name
        // taken from the messages.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002|李四", chat.getStringExtra("id") + "|" + chat.getStringExtra("username"));
    }
}
