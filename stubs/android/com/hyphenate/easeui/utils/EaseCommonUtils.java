/*
 * Stub: stands in for com.hyphenate.easeui.utils.EaseCommonUtils of the EaseUI kit: the one-line
 * summary of a message that the conversation list and the chat list show.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;

public class EaseCommonUtils {

    public static String getMessageDigest(EMMessage message, Context context) {
        if (message == null) {
            return "";
        }
        switch (message.getType()) {
            case IMAGE:
                return context.getString(R.string.ease_picture);
            case VOICE:
                return context.getString(R.string.ease_voice_message) + " "
                        + ((EMVoiceMessageBody) message.getBody()).getLength() + "\"";
            case LOCATION:
                return context.getString(R.string.ease_location_message) + " "
                        + ((EMLocationMessageBody) message.getBody()).getAddress();
            case TXT:
            default:
                return EaseSmileUtils.getSmiledText(context,
                        ((EMTextMessageBody) message.getBody()).getMessage()).toString();
        }
    }
}
