/*
 * Checks that constructing a WebCoreAction starts WebCoreActivity with the given address and
 * title. The started intent is then used to build the web screen itself, where the title label and
 * the page loaded into its web view are checked.
 */
package com.seldavia.nanniwan.open.tbs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebCoreActionTest {

    @Test
    public void opensTheWebScreenWithTheUrlAndTheTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

        // Constructing the object is enough to start the screen, so the instance is not kept.
        new WebCoreAction(caller, "file:///android_asset/about_our.html", "关于我们");

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebCoreActivity.class.getName(), started.getComponent().getClassName());
        WebCoreActivity web = Robolectric.buildActivity(WebCoreActivity.class, started).setup().get();
        // Runs whatever the screen posted to the main looper during setup, so the title and page
        // load are done before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("关于我们", web.tvTitle.getText().toString());
        assertEquals("file:///android_asset/about_our.html", shadowOf(web.tbsContent).getLastLoadedUrl());
    }
}
