/*
 * Stub: stands in for com.hyphenate.easeui.domain.EaseEmojicon of the EaseUI kit: one emoji or big
 * expression (a name, an identity code sent as a message attribute, an optional picture).
 */
package com.hyphenate.easeui.domain;

public class EaseEmojicon {
    public enum Type { NORMAL, BIG_EXPRESSION }

    private final String name;
    private final String identityCode;
    private final int bigIcon;
    private final Type type;

    public EaseEmojicon(String name, String identityCode, int bigIcon, Type type) {
        this.name = name;
        this.identityCode = identityCode;
        this.bigIcon = bigIcon;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    /** A drawable resource id, or 0 when the expression has no picture. */
    public int getBigIcon() {
        return bigIcon;
    }

    public Type getType() {
        return type;
    }
}
