/*
 * Stub: stands in for com.hyphenate.chat.EMVoiceMessageBody of the Hyphenate chat SDK. The recording
 * stays a local file; the receiver reads the same path.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int duration) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = duration;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }
}
