package com.seldavia.nanniwan.fragment5;


import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubserver.StubServer;

/** What the tests of issue 11's screens share: the stand-in, taps, views in dialogs, list rows. */
abstract class MineScreenTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    static void click(View view) {
        TestSupport.tap(view);
    }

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

    /** The view showing an adapter position, after laying the list out at a phone size. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a TextView in a list row. */
    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
