/*
 * Stub: stands in for com.hyphenate.easeui.utils.EaseSmileUtils of the EaseUI kit. The kit drew
 * its emoji codes (e.g. "[):]") as pictures; there are no emoji pictures here, so the text is
 * returned as it is (toString() gives the text, as it did with the pictures in place).
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
    }
}
