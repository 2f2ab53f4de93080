package com.seldavia.nanniwan.fragment5;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the My tab's screens share: the stand-in, taps, views in dialogs, list rows. */
abstract class MineScreenTest extends ServerTest {


    /** The window of the dialog shown last. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first TextView under root showing this text, or null. */
    static TextView text(View root, String text) {
        for (int i = 0; ; i++) {
            TextView view = nth(root, TextView.class, i);
            if (view == null || text.contentEquals(view.getText())) {
                return view;
            }
        }
    }

    /** The n-th (from 0) view of this type under root, in layout order, or null. */
    static <T extends View> T nth(View root, Class<T> type, int n) {
        return nth(root, type, new int[]{n});
    }

    private static <T extends View> T nth(View root, Class<T> type, int[] left) {
        if (type.isInstance(root) && left[0]-- == 0) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = nth(((ViewGroup) root).getChildAt(i), type, left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }


    /** The text of a TextView in a list row. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) Screens.row(list, position).findViewById(id)).getText().toString();
    }
}
