/*
 * Stub: stands in for com.hyphenate.easeui.domain.EmojiconExampleGroupData of the (customised)
 * EaseUI kit: the example group of big expressions. IdentityCodes and getData().getEmojiconList()
 * are index-aligned (Fragment3 relies on it). The expressions carry no pictures here.
 */
package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmojiconExampleGroupData {

    public static String[] IdentityCodes = new String[] {
            "em_1001", "em_1002", "em_1003", "em_1004", "em_1005", "em_1006", "em_1007", "em_1008"
    };

    private static final EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData() {
        List<EaseEmojicon> list = new ArrayList<>();
        for (int i = 0; i < IdentityCodes.length; i++) {
            list.add(new EaseEmojicon("示例" + (i + 1), IdentityCodes[i], 0, EaseEmojicon.Type.BIG_EXPRESSION));
        }
        return new EaseEmojiconGroupEntity("示例", Collections.unmodifiableList(list));
    }

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
