/*
 * Tests the scanner by feeding frames straight into the camera's preview callback. Setup grants
 * the camera permission, opens the activity, and reads the preview size from the camera it opened.
 * One test draws a real QR code into an NV21 frame and expects the activity to finish with the
 * decoded text. The other sends a frame with no code, checks that scanning goes on, then presses
 * back and expects a cancelled result.
 */
package com.seldavia.nanniwan.open.zxing.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ZxingCaptureActivityTest {

    private ZxingCaptureActivity activity;
    private Camera camera;
    private Camera.Size size;

    @Before
    public void openScanner() {
        // The permission is granted before the activity is built, so its setup finds the camera
        // allowed and opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(ZxingCaptureActivity.class).setup().get();
        camera = activity.camera;
        assertNotNull("the scanner opens the camera", camera);
        // Frames must match the camera's preview size, because the scanner reads them as width by
        // height NV21 data.
        size = camera.getParameters().getPreviewSize();
    }

    @Test
    public void returnsTheTextOfAQrCodeInAPreviewFrame() throws Exception {
        // The callback runs synchronously, so the result is already set when the next line checks
        // it.
        shadowOf(camera).invokePreviewCallback(qrFrame("10086", size.width, size.height));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("10086", shadowOf(activity).getResultIntent().getStringExtra("codedContent"));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanningAndBackCancels() {
        // NV21 has a full-size Y plane plus half that again for chroma. At 640x480 that is 307200
        // + 153600 = 460800 bytes. A uniform gray of 0xC0 contains no code.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(blank, (byte) 0xC0);
        shadowOf(camera).invokePreviewCallback(blank);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /**
     * An NV21 frame of the given size: a white Y plane with the QR code in the middle (black
     * modules 0), and a neutral chroma plane.
     */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code's side is three quarters of the shorter edge, for example 480 * 3 / 4 = 360.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        // The Y plane (the first width * height bytes) is set to white, and the chroma bytes after
        // it are set to 0x80, which carries no colour.
        Arrays.fill(frame, 0, width * height, (byte) 0xFF);
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // Centres the matrix using its actual size, for example (640 - 360) / 2 = 140. For a
        // 480-high frame the top offset is (480 - 360) / 2 = 60.
        int left = (width - matrix.getWidth()) / 2;
        int top = (height - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    // The luma byte for a pixel sits at row * width + column, and black modules
                    // are written as 0.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
