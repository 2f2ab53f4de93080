/*
 * Signs in, then opens AriticalDetailActivity for article 3 and waits until its list holds the
 * article's two pictures. It then checks the title, date, like count and read count that the stub
 * serves. Opening the article counts as a reading: the stub had 39, so the screen shows 40.
 */
package com.seldavia.nanniwan.fragment1;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.seldavia.nanniwan.ServerTest;
import com.seldavia.nanniwan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AriticalDetailActivityTest extends ServerTest {

    @Test
    public void showsTheArticleOfTheGivenId() {
        TestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AriticalDetailActivity.class).putExtra("article_id", 3);
        AriticalDetailActivity activity = Robolectric.buildActivity(AriticalDetailActivity.class, intent).setup().get();

        // The body is the article's two pictures.
        TestSupport.waitUntil("the article", () -> activity.ariticalDetailRcv.getAdapter().getItemCount() == 2);
        assertEquals("合作社秋收总结", activity.viewHeaderTitle.getText().toString());
        assertEquals("2025-11-04", activity.ariticalDetailTime.getText().toString());
        // The like count is shown as bare digits, while the read count below carries a "阅读 "
        // prefix.
        assertEquals("6", activity.articalDetailZanNum.getText().toString());
        // This reading counted: 39 before.
        assertEquals("阅读 40", activity.articalDetailReadNum.getText().toString());
    }
}
