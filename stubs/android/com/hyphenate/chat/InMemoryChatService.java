/*
 * Stand-in for the Hyphenate chat server behind the SDK (it can't be had): an in-memory service
 * shared by every EMClient in the process. It keeps each user's conversations, copies a sent
 * message into the receiver's conversation with the sender (unread), and calls the message
 * listeners of the client where the receiver is signed in. Callbacks to the app (login results,
 * connection and message listeners) run on the service's own thread, as the SDK's do.
 * Tests: reset() between tests, loginFromAnotherDevice(user) to force the signed-in client out,
 * awaitIdle() to wait until every queued callback has run.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class InMemoryChatService {
    private static final Object LOCK = new Object();
    /** user -> (peer -> conversation), in order of creation. */
    private static final Map<String, Map<String, EMConversation>> CONVERSATIONS = new HashMap<>();
    /** user -> the client where that user is signed in. */
    private static final Map<String, EMClient> SIGNED_IN = new HashMap<>();
    private static final ExecutorService THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "chat-service");
        t.setDaemon(true);
        return t;
    });
    private static Thread serviceThread;
    private static int pending;

    private InMemoryChatService() {
    }

    /**
     * Waits for queued callbacks, then forgets every conversation, signs every client out
     * (listeners are not called) and makes EMClient.getInstance() a fresh client without listeners.
     */
    public static void reset() {
        awaitIdle();
        EMClient.resetInstance();
        synchronized (LOCK) {
            for (EMClient client : SIGNED_IN.values()) {
                client.signedOut();
            }
            SIGNED_IN.clear();
            CONVERSATIONS.clear();
        }
    }

    /**
     * The account signs in on another device: the client where it is signed in is signed out and
     * its connection listeners get onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE).
     */
    public static void loginFromAnotherDevice(String user) {
        EMClient client;
        synchronized (LOCK) {
            client = SIGNED_IN.remove(user);
        }
        if (client != null) {
            client.signedOut();
            post(() -> client.notifyDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE));
        }
    }

    /** Waits (up to 10 s) until the service thread has run every queued callback. */
    public static void awaitIdle() {
        long end = System.currentTimeMillis() + 10_000;
        synchronized (LOCK) {
            if (Thread.currentThread() == serviceThread) {
                return;
            }
            while (pending > 0 && System.currentTimeMillis() < end) {
                try {
                    LOCK.wait(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Runs a callback to the app on the service thread. */
    static void post(Runnable callback) {
        synchronized (LOCK) {
            pending++;
        }
        THREAD.execute(() -> {
            synchronized (LOCK) {
                serviceThread = Thread.currentThread();
            }
            try {
                callback.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                synchronized (LOCK) {
                    pending--;
                    LOCK.notifyAll();
                }
            }
        });
    }

    static void signIn(EMClient client, String user) {
        EMClient previous;
        synchronized (LOCK) {
            previous = SIGNED_IN.put(user, client);
        }
        if (previous != null && previous != client) {
            previous.signedOut();
            post(() -> previous.notifyDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE));
        }
    }

    static void signOut(EMClient client, String user) {
        synchronized (LOCK) {
            if (SIGNED_IN.get(user) == client) {
                SIGNED_IN.remove(user);
            }
        }
    }

    static EMConversation conversation(String user, String peer, boolean create) {
        synchronized (LOCK) {
            Map<String, EMConversation> all = CONVERSATIONS.get(user);
            if (all == null) {
                if (!create) {
                    return null;
                }
                all = new LinkedHashMap<>();
                CONVERSATIONS.put(user, all);
            }
            EMConversation conversation = all.get(peer);
            if (conversation == null && create) {
                conversation = new EMConversation(peer);
                all.put(peer, conversation);
            }
            return conversation;
        }
    }

    static Map<String, EMConversation> conversationsOf(String user) {
        synchronized (LOCK) {
            Map<String, EMConversation> all = CONVERSATIONS.get(user);
            return all == null ? new LinkedHashMap<>() : new LinkedHashMap<>(all);
        }
    }

    /** Stores a message sent by message.getFrom() and delivers a copy to message.getTo(). */
    static void deliver(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        conversation(from, to, true).append(message, false);
        if (from.equals(to)) {
            return;
        }
        EMMessage received = message.receivedCopy();
        EMClient receiver;
        synchronized (LOCK) {
            conversation(to, from, true).append(received, true);
            receiver = SIGNED_IN.get(to);
        }
        if (receiver != null) {
            post(() -> receiver.chatManager().notifyReceived(received));
        }
    }
}
