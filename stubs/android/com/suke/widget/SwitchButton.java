package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stands in for SwitchButton (com.suke.widget), which no registry serves: an on/off toggle. It is
 * the platform's Switch, so a tap toggles it, {@link #isChecked()} / {@link #setChecked(boolean)}
 * read and set it, setEnabled(false) locks it, and a layout may give android:checked.
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
