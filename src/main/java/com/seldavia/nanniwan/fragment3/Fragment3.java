/*
 * Shows the conversation list and, while the fragment is alive, raises a status-bar notification
 * for incoming chat messages. initView registers a message listener with the chat client and
 * onDestroy removes it, so notifications stop once the fragment is destroyed. For each received
 * batch, only the first message is described: its "nickname" attribute forms the title and its
 * type picks the text. Tapping the notification opens MainActivity with a "position" extra of 2.
 * After notifying, the listener refreshes the list.
 */
package com.seldavia.nanniwan.fragment3;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.Spannable;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EmojiconExampleGroupData;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.seldavia.nanniwan.MainActivity;
import com.seldavia.nanniwan.R;

import java.util.Arrays;
import java.util.List;

public class Fragment3 extends EaseConversationListFragment{

	private EMMessageListener emMessageListener;

	protected void initView() {
		super.initView();
		emMessageListener = new EMMessageListener() {
			public void onMessageReceived(List<EMMessage> messages) {
				//创建通知管理器
				NotificationManager motificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
				//定义通知点击之后跳转的页面
				Intent mainIntent = new Intent(getContext(), MainActivity.class);
				mainIntent.putExtra("position",2);
				// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
				// PendingIntent whose extras are replaced each time.
				PendingIntent mainPendingIntent = PendingIntent.getActivity(getContext(), 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				
				// A batch of several messages yields one notification for its first message only;
				// the rest show up only through refresh().
				EMMessage message = messages.get(0);
				String title = "";
				String content = "";
				// SingleChatFragment.sendMessage sets this attribute on the sender's side; without
				// it the title becomes "收到的信息".
				String from = message.getStringAttribute("nickname", "");
				title = "收到" + from + "的信息";
				
				// Message types with no case below leave content as the empty string.
				switch(message.getType()){
					case TXT:
						boolean isBigExpression = message.getBooleanAttribute("em_is_big_expression", false);
						EaseEmojicon emoji = null;
						if(isBigExpression) {
							String emojiconId = message.getStringAttribute("em_expression_id", null);
							// indexOf returns -1 for an unknown or null id, and the bounds check
							// then falls back to the plain text body.
							int i = Arrays.asList(EmojiconExampleGroupData.IdentityCodes).indexOf(emojiconId);
							List<EaseEmojicon> emojicons = EmojiconExampleGroupData.getData().getEmojiconList();
							if(i >= 0 && i < emojicons.size()) {
								emoji = emojicons.get(i);
							}
						}
						if(emoji != null) {
							content = emoji.getName();
						}else{
							EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
							Spannable span = EaseSmileUtils.getSmiledText(getContext(), txtBody.getMessage());
							content = span.toString();
						}
						break;
					case IMAGE:
						content = "[图片]";
						break;
					case VOICE:
						content = "[语音]";
						break;
					case LOCATION:
						content = "[位置]";
						break;
				}
				
				//创建状态栏通知
				Notification notification = new NotificationCompat.Builder(getContext(),"1")
						.setSmallIcon(R.mipmap.ic_launcher) //设置图标
						.setAutoCancel(true) //设置自动消失
						.setContentTitle(title) //设置标题
						.setContentText(content) //设置内容
						.setDefaults(Notification.DEFAULT_ALL) //设置提示音，提示震动等
						.setContentIntent(mainPendingIntent) //设置跳转
						.build();
				// The fixed id 3 makes each new notification replace the previous one instead of
				// stacking.
				motificationManager.notify(3, notification);
				refresh();
			}
			
			public void onCmdMessageReceived(List<EMMessage> messages) {}
			
			public void onMessageRead(List<EMMessage> messages) {}
			
			public void onMessageDelivered(List<EMMessage> message) {}
			
			public void onMessageRecalled(List<EMMessage> messages) {}
			
			public void onMessageChanged(EMMessage message, Object change) {}
		};
		EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
	}

}
