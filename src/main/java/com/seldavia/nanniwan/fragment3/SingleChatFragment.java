/*
 * Customises the chat screen. It reads the other party's name and picture from the fragment
 * arguments and routes text, voice and big-expression input to the base send methods. sendMessage
 * then stamps every outgoing message with both sides' names and pictures. Extend-menu items are
 * registered with MyItemClickListener2, which first lets chatFragmentHelper handle a click.
 * Otherwise it handles camera, gallery and location picks, asking for permissions where needed.
 */
package com.seldavia.nanniwan.fragment3;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.seldavia.nanniwan.tool.PUB;

/**
 * 聊天
 */
public class SingleChatFragment extends EaseChatFragment {

	protected MyItemClickListener2 extendMenuItemClickListener;
	private String other_nickname;
	private String other_head_pic;

	protected void initView() {
		super.initView();
		// The "username" argument holds the other party's name; it becomes the title and is stored
		// as other_nickname on outgoing messages.
		other_nickname = getArguments().getString("username");
		other_head_pic = getArguments().getString("other_head_pic");
		// Replacing the input menu listener makes these three callbacks the only routes from the
		// input bar into the send methods.
		inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
			@Override
			public void onSendMessage(String content) {
				sendTextMessage(content);
			}
			
			@Override
			public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
				return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {
					@Override
					public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
						sendVoiceMessage(voiceFilePath, voiceTimeLength);
					}
				});
			}
			
			@Override
			public void onBigExpressionClicked(EaseEmojicon emojicon) {
				sendBigExpressionMessage("表情", emojicon.getIdentityCode());
			}
		});
		//实例化加号Item监听
		extendMenuItemClickListener = new MyItemClickListener2();
		//注册加号item资源内容
		registerExtendMenuItem();;
	}

	@Override
	protected void setUpView() {
		super.setUpView();
		//设置title
		titleBar.setTitle(other_nickname);
	}

	/**
	 * Every outgoing message carries both sides' names and pictures. Fragment3 reads
	 * nickname (the sender's) from incoming messages to build its notification title.
	 */
	protected void sendMessage(EMMessage message) {
		// The user's own name and picture are read from shared preferences at send time, so a
		// change there affects only later messages.
		message.setAttribute("head_pic", PUB.appendStringUrl(PUB.sharedPreferences(getActivity(), "headPic","#read")));
		message.setAttribute("nickname", PUB.sharedPreferences(getActivity(), "username","#read"));
		message.setAttribute("other_head_pic", other_head_pic);
		message.setAttribute("other_nickname", other_nickname);
		super.sendMessage(message);
	}
	
	//注册加号item资源内容
	protected void registerExtendMenuItem() {
		// itemStrings, itemdrawables and itemIds are parallel arrays indexed together, so the
		// other two must be at least as long as itemStrings.
		for (int i = 0; i < itemStrings.length; i++) {
			inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
		}
	}
	
	//加号Item监听
	public class MyItemClickListener2 extends EaseChatFragment.MyItemClickListener{
		public void onClick(int itemId, View view) {
			if(chatFragmentHelper != null){
				// When the helper reports the click as handled, the built-in actions below are
				// skipped.
				if(chatFragmentHelper.onExtendMenuItemClick(itemId, view)){
					return;
				}
			}
			switch (itemId) {
			case 1: // 拍照
				int cameraValue = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
				if(cameraValue != PackageManager.PERMISSION_GRANTED){
					// Without camera permission this tap only requests it, under code 3000; the
					// camera is not opened on this tap.
					SingleChatFragment.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 3000);
				}else{
					selectPicFromCamera();
				}
				break;
			case 2: // 图片
				int localValue = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
				// Only write access is checked, but read and write are requested together under
				// code 4000.
				if(localValue != PackageManager.PERMISSION_GRANTED){
					SingleChatFragment.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4000);
				}else{
					selectPicFromLocal();
				}
				break;
			case 3: //位置
				// No "type" extra is passed, so EaseAliMapActivity opens in picker mode and
				// returns latitude, longitude and address for request code 1.
				startActivityForResult(new Intent(getActivity(), EaseAliMapActivity.class), 1);
				break;
			default:
				break;
			}
		}
	}
	
	
	
}
