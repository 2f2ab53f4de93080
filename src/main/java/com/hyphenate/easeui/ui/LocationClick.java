/*
 * Callback that hands a location chat message to its click handler.
 */
package com.hyphenate.easeui.ui;

import com.hyphenate.chat.EMMessage;

public interface LocationClick {
    void locationClick(EMMessage message);
}
