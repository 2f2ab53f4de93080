package com.seldavia.nanniwan.fragment5;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.TestSupport;

import java.util.concurrent.Callable;

import stubserver.State;
import stubserver.StubServer;

/** What the equipment and wallet screens' tests share. */
final class WalletScreens {

    private WalletScreens() {
    }

    /** Like TestSupport.waitUntil, letting frame time pass too (layout passes, pager pages). */
    static void await(String what, Callable<Boolean> condition) {
        TestSupport.waitUntil(what, () -> {
            TestSupport.passTime(20);
            return condition.call();
        });
    }

    /** Lets an answer arrive that changes nothing on the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            TestSupport.passTime(20);
            Thread.sleep(40);
        }
    }

    static void tap(View view) {
        TestSupport.tap(view);
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out at a phone size and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The payments the stand-in recorded for this purpose and provider, still unpaid. */
    static int unpaid(String what, String payCode) {
        int n = 0;
        for (State.Payment p : StubServer.state().payments) {
            n += p.what.equals(what) && payCode.equals(p.pay_code) && p.paid == 0 ? 1 : 0;
        }
        return n;
    }
}
