package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.TestSupport;
import com.seldavia.nanniwan.fragment5.Screens;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/** What the fragment1 list tests share. */
final class ArticleLists {

    private ArticleLists() {
    }

    /** Shows the fragment in a plain AppCompat activity. */
    static <F extends Fragment> F host(F fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Gives an article page its category, as the screens do. */
    static <F extends Fragment> F ofCategory(F page, int catId) {
        Bundle arguments = new Bundle();
        arguments.putInt("cat_id", catId);
        page.setArguments(arguments);
        return page;
    }

    /** The article rows of a category page, less the hidden end-of-list footer that each page adds. */
    static int articles(RecyclerView list) {
        return list == null ? -1 : list.getAdapter().getItemCount() - 1;
    }

    /** The texts of the TextViews under the view, in order (tab titles). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row shown for the position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestSupport.passTime(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** Scrolls the list to its end and drags the refresh layout up past its footer (load more). */
    static void pullUp(View refresh, RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.passTime(100);
        float x = refresh.getWidth() / 2f;
        float[] ys = {refresh.getHeight() * 0.9f, refresh.getHeight() * 0.8f, refresh.getHeight() * 0.1f};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, ys[Math.min(i, ys.length - 1)], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Shows the fragment, runs the step and takes the fragment away before the answers to the requests
     * made meanwhile reach the main thread, then lets them reach it: none may throw (RxJava hands what
     * a callback throws to the thread's uncaught handler, which ends the app on a device). The requests
     * run at once (in place of RxJava's new threads), so their answers are already waiting.
     */
    static void leaveBeforeTheAnswers(Fragment fragment, Runnable step) {
        List<Throwable> thrown = Screens.crashes();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            host(fragment);
            step.run();
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitNow();
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
            TestSupport.passTime(100);
        } finally {
            RxJavaPlugins.reset();
        }
        Assert.assertEquals(new ArrayList<Throwable>(), thrown);
    }

    /** Takes the fragment's view away and makes it again, as a return from the back stack does. */
    static void remakeView(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /** Loads more with the stand-in gone: the load-more spinner (the list pulled up) closes again. */
    static void loadMoreFails(View refresh, RecyclerView list) {
        StubServer.stop();
        pullUp(refresh, list);
        Assert.assertTrue(list.getTranslationY() < 0);
        TestSupport.waitUntil("the spinner to close", () -> list.getTranslationY() == 0);
    }
}
