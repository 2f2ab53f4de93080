/*
 * Stub: stands in for com.hyphenate.easeui.widget.EaseChatInputMenu (with its extend menu,
 * EaseChatExtendMenu) of the EaseUI kit. One line: voice/keyboard toggle, text field (or the
 * press-to-speak button), emoji toggle, "+" toggle and send button; below it the big-expression
 * panel and the extend menu, whose items the chat fragment registers (each item is a view in
 * R.id.ease_extend_menu tagged with its item id).
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EmojiconExampleGroupData;

public class EaseChatInputMenu extends LinearLayout {

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onBigExpressionClicked(EaseEmojicon emojicon);
    }

    /** Stands in for EaseChatExtendMenu.EaseChatExtendMenuItemClickListener. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private final EditText editText;
    private final Button pressToSpeakButton;
    private final Button voiceButton;
    private final HorizontalScrollView emojiPanel;
    private final LinearLayout emojiRow;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        voiceButton = button(R.id.ease_voice_button, R.string.ease_voice);
        line.addView(voiceButton);

        editText = new EditText(context);
        editText.setId(R.id.ease_input_edit);
        editText.setHint(R.string.ease_input_hint);
        editText.setMaxLines(4);
        line.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        pressToSpeakButton = button(R.id.ease_press_to_speak, R.string.ease_press_to_speak);
        pressToSpeakButton.setVisibility(GONE);
        pressToSpeakButton.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        line.addView(pressToSpeakButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button emojiButton = button(R.id.ease_emoji_button, R.string.ease_emoji);
        line.addView(emojiButton);
        Button moreButton = button(R.id.ease_more_button, R.string.ease_more);
        line.addView(moreButton);
        Button sendButton = button(R.id.ease_send_button, R.string.ease_send);
        line.addView(sendButton);

        emojiPanel = new HorizontalScrollView(context);
        emojiPanel.setId(R.id.ease_emoji_panel);
        emojiPanel.setVisibility(GONE);
        emojiRow = new LinearLayout(context);
        emojiRow.setOrientation(HORIZONTAL);
        emojiPanel.addView(emojiRow);
        addView(emojiPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (final EaseEmojicon emojicon : EmojiconExampleGroupData.getData().getEmojiconList()) {
            TextView item = item(emojicon.getName(), emojicon.getBigIcon());
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBigExpressionClicked(emojicon);
                }
            });
            emojiRow.addView(item);
        }

        extendMenu = new LinearLayout(context);
        extendMenu.setId(R.id.ease_extend_menu);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        sendButton.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content) && listener != null) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
        voiceButton.setOnClickListener(v -> {
            boolean toVoice = pressToSpeakButton.getVisibility() != VISIBLE;
            pressToSpeakButton.setVisibility(toVoice ? VISIBLE : GONE);
            editText.setVisibility(toVoice ? GONE : VISIBLE);
            voiceButton.setText(toVoice ? R.string.ease_keyboard : R.string.ease_voice);
        });
        emojiButton.setOnClickListener(v -> toggle(emojiPanel, extendMenu));
        moreButton.setOnClickListener(v -> toggle(extendMenu, emojiPanel));
    }

    private static void toggle(View shown, View other) {
        shown.setVisibility(shown.getVisibility() == VISIBLE ? GONE : VISIBLE);
        other.setVisibility(GONE);
    }

    private Button button(int id, int text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setAllCaps(false);
        return button;
    }

    private TextView item(CharSequence text, int drawableRes) {
        TextView item = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        if (drawableRes != 0) {
            item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        }
        return item;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item to the extend ("+") menu; a tap calls listener.onClick(itemId, itemView). */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId,
                                       final EaseChatExtendMenuItemClickListener listener) {
        TextView item = item(getContext().getString(nameRes), drawableRes);
        item.setTag(itemId);
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(itemId, v);
            }
        });
        extendMenu.addView(item);
    }

    /** The extend menu item registered under itemId, or null. */
    public View getExtendMenuItem(int itemId) {
        return extendMenu.findViewWithTag(itemId);
    }

    public int getExtendMenuItemCount() {
        return extendMenu.getChildCount();
    }

    public EditText getEditText() {
        return editText;
    }
}
