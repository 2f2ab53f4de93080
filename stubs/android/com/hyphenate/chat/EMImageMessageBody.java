/*
 * Stub: stands in for com.hyphenate.chat.EMImageMessageBody of the Hyphenate chat SDK. The picture
 * stays a local file (there is no file server here); the receiver reads the same path.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }
}
