/*
 * Stub: stands in for com.hyphenate.EMConnectionListener of the Hyphenate chat SDK. Called on the
 * chat service's own thread (see com.hyphenate.chat.InMemoryChatService).
 */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** @param error an EMError code, e.g. EMError.USER_LOGIN_ANOTHER_DEVICE */
    void onDisconnected(int error);
}
