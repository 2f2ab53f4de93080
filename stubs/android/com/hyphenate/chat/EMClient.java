/*
 * Stub: stands in for com.hyphenate.chat.EMClient of the Hyphenate chat SDK. Sign-in is a plain
 * stand-in: any non-empty user name signs in (the password is not checked), on the chat service's
 * thread, which then reports onSuccess. Conversations and delivery live in InMemoryChatService,
 * shared by every EMClient in the process (a test may create a second client for a peer or
 * another device). Nothing needs initialising before getInstance().
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static EMClient instance;

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** For InMemoryChatService.reset(): the next getInstance() makes a fresh client. */
    static synchronized void resetInstance() {
        instance = null;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        InMemoryChatService.post(() -> {
            if (userName == null || userName.trim().isEmpty()) {
                callback.onError(EMError.INVALID_USER_NAME, "invalid user name");
                return;
            }
            synchronized (this) {
                if (currentUser != null && !currentUser.equals(userName)) {
                    InMemoryChatService.signOut(this, currentUser);
                }
                currentUser = userName;
            }
            InMemoryChatService.signIn(this, userName);
            for (EMConnectionListener listener : connectionListeners) {
                listener.onConnected();
            }
            callback.onSuccess();
        });
    }

    /** Signs out; the conversations stay with the service. */
    public int logout(boolean unbindToken) {
        String user;
        synchronized (this) {
            user = currentUser;
            currentUser = null;
        }
        if (user != null) {
            InMemoryChatService.signOut(this, user);
        }
        return EMError.EM_NO_ERROR;
    }

    /** The signed-in user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /** Called by the service when another device took the account over. */
    synchronized void signedOut() {
        currentUser = null;
    }

    void notifyDisconnected(int error) {
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}
