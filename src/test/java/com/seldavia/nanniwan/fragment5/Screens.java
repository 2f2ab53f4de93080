package com.seldavia.nanniwan.fragment5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;


import com.luck.picture.lib.PictureSelectorActivity;
import com.seldavia.nanniwan.TestSupport;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import javax.imageio.ImageIO;

/** What the cooperative and social pages' tests share: waiting with frames, list rows, the gallery. */
public final class Screens {

    private Screens() {
    }

    /**
     * Collects what RxJava hands on as uncaught (on a device, a crash) until RxJavaPlugins.reset(),
     * which ServerTest runs after each test.
     */
    public static List<Throwable> crashes() {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /** Lets two seconds pass with the main looper running, so answers still on their way arrive. */
    public static void letAnswersArrive() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            TestSupport.passTime(20);
        }
    }

    /**
     * A list showing its first page of ten loads page two, then asks for page three (its getData(0)),
     * whose request is held back until a refresh (getData(1)) has shown page one again; returns the
     * rows shown once page three's answer has arrived as well.
     */
    public static int rowsAfterARefreshOvertakesPageThree(IntConsumer getData, RecyclerView list, int extraViews) throws Exception {
        getData.accept(0);
        TestSupport.waitUntil("page two", () -> rows(list, extraViews) == 20);
        CompletableFuture<Void> release = new CompletableFuture<>();
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.from(release::thenRunAsync));
        getData.accept(0);
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
        getData.accept(1);
        TestSupport.waitUntil("page one again", () -> rows(list, extraViews) == 10);
        release.complete(null);
        letAnswersArrive();
        return rows(list, extraViews);
    }

    /** The number of data rows a FamiliarRecyclerView shows (its wrapper adds header/footer views). */
    public static int rows(RecyclerView list, int extraViews) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - extraViews;
    }

    /** Lays the list out at a phone size and returns the view of the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the one picture of the gallery for the caller that started the picker, as a user would. */
    public static void pickPicture(Activity caller) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        ImageIO.write(new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "field.png"));
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, started).setup().get();
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        grid.performItemClick(null, 0, 0);
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Runs the steps, then the main looper for a while as time passes; returns the errors that RxJava
     * could only hand to its global handler meanwhile (a callback that threw, e.g. on a destroyed screen).
     */
    public static List<Throwable> lateErrors(Callable<?> steps) throws Exception {
        List<Throwable> errors = crashes();
        try {
            steps.call();
            letAnswersArrive();
        } finally {
            RxJavaPlugins.reset();
        }
        return errors;
    }
}
