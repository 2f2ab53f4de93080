/*
 * Stub: stands in for com.hyphenate.chat.EMMessageBody of the Hyphenate chat SDK (the content of a
 * message; one subclass a message type).
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
