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


    /** Lets an answer arrive that changes nothing on the screen. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            TestSupport.passTime(20);
            Thread.sleep(40);
        }
    }


    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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
