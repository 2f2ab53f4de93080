/*
 * Stub: stands in for com.hyphenate.easeui.EaseConstant of the EaseUI kit: the argument keys of
 * EaseChatFragment and the message attributes of big expressions.
 */
package com.hyphenate.easeui;

public class EaseConstant {
    /** Fragment argument: the peer's user name (EaseChatFragment also accepts "id"). */
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;

    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
}
