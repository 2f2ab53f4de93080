/*
 * Stub: stands in for com.hyphenate.chat.EMMessage of the Hyphenate chat SDK: one chat message with
 * its type, body, sender, receiver and string/boolean attributes. Sent messages are copied into
 * the receiver's conversation by InMemoryChatService.
 */
package com.hyphenate.chat;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type { TXT, IMAGE, VOICE, LOCATION }

    public enum Direct { SEND, RECEIVE }

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final Direct direct;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private String from;
    private String to;
    private long msgTime;

    private EMMessage(String msgId, Type type, EMMessageBody body, Direct direct, String from, String to) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
    }

    private static EMMessage send(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), type, body, Direct.SEND,
                EMClient.getInstance().getCurrentUser(), to);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return send(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * The sendOriginalImage flag is ignored and the file is not checked here. In the SDK the flag
     * chooses a full-size upload over a compressed one, and a path to no file gives null.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return send(Type.IMAGE, new EMImageMessageBody(new File(imagePath)), to);
    }

    /**
     * A voice path that names no file still gives a message here, while the SDK returns null for
     * it.
     */
    public static EMMessage createVoiceSendMessage(String voicePath, int timeLength, String to) {
        return send(Type.VOICE, new EMVoiceMessageBody(new File(voicePath), timeLength), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return send(Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude), to);
    }

    /** The receiver's copy of a sent message. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, type, body, Direct.RECEIVE, from, to);
        copy.msgTime = msgTime;
        synchronized (attributes) {
            copy.attributes.putAll(attributes);
        }
        return copy;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** A null value removes the attribute, so readers get their default. */
    public void setAttribute(String name, String value) {
        put(name, value);
    }

    public void setAttribute(String name, boolean value) {
        put(name, value);
    }

    private void put(String name, Object value) {
        synchronized (attributes) {
            if (value == null) {
                attributes.remove(name);
            } else {
                attributes.put(name, value);
            }
        }
    }

    public String getStringAttribute(String name, String defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(name);
            return value instanceof String ? (String) value : defaultValue;
        }
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        synchronized (attributes) {
            Object value = attributes.get(name);
            return value instanceof Boolean ? (Boolean) value : defaultValue;
        }
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", " + type + ", body:" + body + "}";
    }
}
