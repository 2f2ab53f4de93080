/*
 * Stub: stands in for com.hyphenate.chat.EMGroupManager of the Hyphenate chat SDK. The app has no
 * group chats; loading them does nothing.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }
}
