/*
 * Opens the review screen without signing in and checks only its header title, the same 审核中 label
 * the equipment list shows for status 5.
 */
package com.seldavia.nanniwan.fragment5;

import static com.seldavia.nanniwan.fragment5.WalletScreens.text;
import static org.junit.Assert.assertEquals;

import com.seldavia.nanniwan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExamineActivityTest {

    @Test
    public void opensWithItsHeader() {
        ExamineActivity screen = Robolectric.buildActivity(ExamineActivity.class).setup().get();
        assertEquals("审核中", text(screen, R.id.view_header_title));
    }
}
