/*
 * Stub: stands in for com.hyphenate.easeui.ui.EaseChatFragment of the (customised) EaseUI kit: the
 * one-to-one chat screen. A title bar, the conversation's messages in a ListView
 * (R.id.ease_message_list; own messages on the right), the voice recorder overlay and the input
 * menu (text field, send button, big expressions, "+" extend menu). Views are built in code.
 * The peer comes from the argument EaseConstant.EXTRA_USER_ID, else "id". Every send goes through
 * the overridable sendMessage(EMMessage). Extend items: 1 camera, 2 picture, 3 location (the kit
 * has no map; the app's subclass opens its own and the result under request code 1, extras
 * latitude/longitude/address, becomes a location message). A tap on a location message goes to
 * the app's LocationClick (set with setLocationClick, else the hosting activity if it implements
 * it). initView() does not register the extend items; setUpView() does when nobody has.
 */
package com.hyphenate.easeui.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    public interface EaseChatFragmentHelper {
        /** @return true when the tap was handled and the default handling must not run */
        boolean onExtendMenuItemClick(int itemId, View view);
    }

    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    /** Permission request codes the app's subclass uses for the camera and the gallery. */
    private static final int PERMISSION_CAMERA = 3000;
    private static final int PERMISSION_LOCAL = 4000;

    protected int[] itemStrings = { R.string.ease_attach_take_pic, R.string.ease_attach_picture, R.string.ease_attach_location };
    protected int[] itemdrawables = { android.R.drawable.ic_menu_camera, android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_mylocation };
    protected int[] itemIds = { ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION };

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EMConversation conversation;
    protected EaseTitleBar titleBar;
    protected ListView listView;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected MyItemClickListener extendMenuItemClickListener;
    protected EaseChatFragmentHelper chatFragmentHelper;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MessageAdapter adapter = new MessageAdapter();
    private LocationClick locationClick;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getFrom() != null && message.getFrom().equals(toChatUsername)) {
                    handler.post(() -> {
                        if (conversation != null && isResumed()) {
                            conversation.markAllMessagesAsRead();
                        }
                        refreshMessages();
                    });
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.rgb(0xf8, 0xf8, 0xf8));
        EaseTitleBar bar = new EaseTitleBar(context);
        bar.setId(R.id.ease_title_bar);
        root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        FrameLayout middle = new FrameLayout(context);
        root.addView(middle, new LinearLayout.LayoutParams(-1, 0, 1));
        ListView list = new ListView(context);
        list.setId(R.id.ease_message_list);
        list.setDivider(null);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        middle.addView(list, new FrameLayout.LayoutParams(-1, -1));
        EaseVoiceRecorderView recorder = new EaseVoiceRecorderView(context);
        recorder.setId(R.id.ease_voice_recorder);
        middle.addView(recorder, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        EaseChatInputMenu menu = new EaseChatInputMenu(context);
        menu.setId(R.id.ease_input_menu);
        root.addView(menu, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /** Finds the views and reads the peer; sets a default input menu listener. */
    protected void initView() {
        View view = getView();
        titleBar = (EaseTitleBar) view.findViewById(R.id.ease_title_bar);
        listView = (ListView) view.findViewById(R.id.ease_message_list);
        voiceRecorderView = (EaseVoiceRecorderView) view.findViewById(R.id.ease_voice_recorder);
        inputMenu = (EaseChatInputMenu) view.findViewById(R.id.ease_input_menu);
        fragmentArgs = getArguments() != null ? getArguments() : new Bundle();
        Object peer = fragmentArgs.get(EaseConstant.EXTRA_USER_ID);
        if (peer == null) {
            peer = fragmentArgs.get("id");
        }
        toChatUsername = peer == null ? null : String.valueOf(peer);
        chatType = fragmentArgs.getInt(EaseConstant.EXTRA_CHAT_TYPE, EaseConstant.CHATTYPE_SINGLE);
        extendMenuItemClickListener = new MyItemClickListener();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, EaseChatFragment.this::sendVoiceMessage);
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }
        });
    }

    protected void setUpView() {
        titleBar.setTitle(toChatUsername);
        titleBar.setLeftLayoutClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        if (inputMenu.getExtendMenuItemCount() == 0) {
            registerExtendMenuItem();
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onMessageClick(adapter.getItem(position)));
        refreshMessages();
    }

    /** Registers the extend menu items (itemStrings, itemdrawables, itemIds). */
    protected void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Reloads the messages of the conversation and shows the newest. */
    protected void refreshMessages() {
        if (conversation == null && toChatUsername != null) {
            conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, true);
            if (conversation != null) {
                conversation.markAllMessagesAsRead();
            }
        }
        adapter.messages = conversation == null ? new ArrayList<>() : conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        if (listView != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    public void setLocationClick(LocationClick locationClick) {
        this.locationClick = locationClick;
    }

    protected void onMessageClick(EMMessage message) {
        if (message.getType() != EMMessage.Type.LOCATION) {
            return;
        }
        LocationClick click = locationClick;
        if (click == null && getActivity() instanceof LocationClick) {
            click = (LocationClick) getActivity();
        }
        if (click != null) {
            click.locationClick(message);
        }
    }

    // ---- sending; all of it goes through sendMessage(EMMessage) ----

    protected void sendTextMessage(String content) {
        if (!TextUtils.isEmpty(content)) {
            sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
        }
    }

    protected void sendBigExpressionMessage(String name, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", toChatUsername);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        if (identityCode != null) {
            message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        }
        sendMessage(message);
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        sendMessage(EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // The chatType read in initView is never applied to the message here, whereas the kit
        // marks group and chat-room messages with their chat type before sending.
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    // ---- camera, gallery and map ----

    /** Takes a picture with the camera app (its thumbnail comes back and is sent). */
    protected void selectPicFromCamera() {
        // No EXTRA_OUTPUT is passed, unlike the kit, which has the camera write the full-size
        // picture to a file and sends that.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.ease_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && requestCode == PERMISSION_CAMERA) {
            selectPicFromCamera();
        } else if (granted && requestCode == PERMISSION_LOCAL) {
            selectPicFromLocal();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_MAP) {
            String address = data.getStringExtra("address");
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getActivity(), R.string.ease_unable_to_get_location, Toast.LENGTH_SHORT).show();
            } else {
                sendLocationMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0), address);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_LOCAL) {
            File file = savePicture(data);
            if (file == null) {
                Toast.makeText(getActivity(), R.string.ease_unable_to_read_picture, Toast.LENGTH_SHORT).show();
            } else {
                sendImageMessage(file.getAbsolutePath());
            }
        }
    }

    /** Copies the picture of a camera or gallery result into the cache; null if there is none. */
    private File savePicture(Intent data) {
        File dir = new File(getContext().getCacheDir(), "chat");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Uri uri = data.getData();
        Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
        try (OutputStream out = new FileOutputStream(file)) {
            if (uri != null) {
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (thumbnail instanceof Bitmap) {
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                return null;
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /** Stands in for the kit's extend menu item handler; the app subclasses it. */
    public class MyItemClickListener implements EaseChatInputMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                return;
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE:
                    selectPicFromLocal();
                    break;
                default:
                    // ITEM_LOCATION: the kit has no map of its own.
                    break;
            }
        }
    }

    private class MessageAdapter extends BaseAdapter {
        List<EMMessage> messages = new ArrayList<>();

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            FrameLayout row;
            TextView bubble;
            if (convertView == null) {
                row = new FrameLayout(context);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                bubble = new TextView(context);
                bubble.setPadding(pad, pad, pad, pad);
                bubble.setTextColor(Color.BLACK);
                row.addView(bubble);
            } else {
                row = (FrameLayout) convertView;
                bubble = (TextView) row.getChildAt(0);
            }
            EMMessage message = getItem(position);
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, mine ? Gravity.END : Gravity.START);
            if (mine) {
                params.leftMargin = pad * 6;
            } else {
                params.rightMargin = pad * 6;
            }
            bubble.setLayoutParams(params);
            bubble.setBackgroundColor(mine ? Color.rgb(0x9e, 0xea, 0x6a) : Color.WHITE);
            // Every row here is a plain text bubble holding the message digest. The kit draws
            // avatars, pictures, playable voice and location rows for the matching message types.
            bubble.setText(EaseCommonUtils.getMessageDigest(message, context));
            return row;
        }
    }
}
