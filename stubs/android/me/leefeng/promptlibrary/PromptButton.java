package me.leefeng.promptlibrary;

import android.graphics.Color;

/**
 * Stands in for PromptDialog's PromptButton (me.leefeng.promptlibrary), which no registry serves:
 * a button of an alert sheet, with its text, text colour and listener (which may be null).
 */
public class PromptButton {

    private final String text;
    private final PromptButtonListener listener;
    private int textColor = Color.BLACK;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    String getText() {
        return text;
    }

    PromptButtonListener getListener() {
        return listener;
    }

    int getTextColor() {
        return textColor;
    }
}
