package com.seldavia.nanniwan.fragment5;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Taps for issue 12's tests. ButterKnife's click listeners ignore every click until a re-enable posted
 * by the last one has run on the main looper, and keep that flag in a static; a tap clears a stale flag
 * (left by a test whose looper was reset), clicks, and lets the posted re-enable run.
 */
final class Tap {

    private Tap() {
    }

    static void on(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
