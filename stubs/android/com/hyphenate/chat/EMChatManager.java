/*
 * Stub: stands in for com.hyphenate.chat.EMChatManager of the Hyphenate chat SDK: the signed-in
 * user's conversations (kept by InMemoryChatService), sending, and the message listeners.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are always in memory; nothing to load. */
    public void loadAllConversations() {
    }

    /**
     * Sends as the signed-in user: the message joins this user's conversation with message.getTo()
     * and a copy goes to the receiver. Ignored when nobody is signed in.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (message == null || user == null || message.getTo() == null) {
            return;
        }
        message.setFrom(user);
        InMemoryChatService.deliver(message);
    }

    /** The signed-in user's conversation with the given peer, or null if there is none. */
    public EMConversation getConversation(String id) {
        return getConversation(id, false);
    }

    public EMConversation getConversation(String id, boolean createIfNotExists) {
        String user = client.getCurrentUser();
        if (user == null || id == null) {
            return null;
        }
        return InMemoryChatService.conversation(user, id, createIfNotExists);
    }

    /** The signed-in user's conversations by peer id (empty when nobody is signed in). */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap()
                : InMemoryChatService.conversationsOf(user);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    void notifyReceived(EMMessage message) {
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(messages);
        }
    }
}
