package com.seldavia.nanniwan.fragment3;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.LocationClick;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

/**
 * 单聊页面. Hosts SingleChatFragment. Every caller puts the peer's chat user name (its user id, as a
 * String) under "id", the peer's nickname under "username" (the title) and the peer's head picture
 * under "other_head_pic"; they go on to the fragment as its arguments. A tap on a location message
 * opens EaseAliMapActivity in display mode (type 1) at that place.
 */
public class ChatActivity extends BaseActivity implements LocationClick {

    private SingleChatFragment chatFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        if (savedInstanceState != null) {
            // The fragment manager has restored the fragment with its arguments.
            chatFragment = (SingleChatFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment_container);
            return;
        }
        Intent intent = getIntent();
        Bundle args = new Bundle();
        args.putInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        args.putString(EaseConstant.EXTRA_USER_ID, intent.getStringExtra("id"));
        args.putString("username", intent.getStringExtra("username"));
        args.putString("other_head_pic", intent.getStringExtra("other_head_pic"));
        chatFragment = new SingleChatFragment();
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_fragment_container, chatFragment).commit();
    }

    //点击位置消息，显示该位置
    @Override
    public void locationClick(EMMessage message) {
        EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
        Intent intent = new Intent(this, EaseAliMapActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("latitude", body.getLatitude());
        intent.putExtra("longitude", body.getLongitude());
        startActivity(intent);
    }
}
