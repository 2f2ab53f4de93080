/*
 * Camera use follows the activity's lifecycle: onResume opens the back camera once the CAMERA
 * permission is held, or asks for it, and onPause releases it. The surface callbacks only record
 * whether the SurfaceView exists, and whichever of openCamera and surfaceCreated runs second hands
 * the holder to the camera, so the preview display is set once per opened camera. Each preview
 * frame goes through onPreviewFrame to decode, which reads only the luminance plane; the first
 * text found sets done, closes the camera and finishes. Once done is set, no later frame or resume
 * opens the camera again.
 */
package com.seldavia.nanniwan.open.zxing.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * QR code scanner. It opens the back camera, decodes each preview frame (NV21) until a QR code
 * is found, then returns RESULT_OK with the decoded text in the extra "codedContent".
 * Back returns RESULT_CANCELED.
 */
public class ZxingCaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Extra key under which the caller finds the decoded text in the result Intent.
     */
    public static final String CODED_CONTENT = "codedContent";

    /**
     * Matched in onRequestPermissionsResult; any other request code only reaches super.
     */
    private static final int REQUEST_CAMERA = 4;
    /** The preview size asked for; the nearest size the camera supports is used. */
    private static final int WANTED_WIDTH = 1280;
    /**
     * The wanted area is 1280 x 720 = 921600 pixels.
     */
    private static final int WANTED_HEIGHT = 720;

    /** The open camera, or null while paused (package-visible for the scanner test). */
    Camera camera;
    /**
     * Set in onCreate and handed to the camera by attachSurface.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * True from surfaceCreated until surfaceDestroyed.
     */
    private boolean surfaceReady;
    /**
     * Reset for every newly opened camera, because a new Camera has no display yet.
     */
    private boolean previewDisplaySet;
    /**
     * The preview size actually in use, read back from the camera, not the wanted size.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Set by the first successful decode; blocks further frames and any reopening of the camera.
     */
    private boolean done;

    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_capture);
        // Set before any frame can arrive, so every decode reads byte text as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        SurfaceView preview = findViewById(R.id.zxing_preview);
        surfaceHolder = preview.getHolder();
        // Registered here so surfaceCreated may come before or after openCamera.
        surfaceHolder.addCallback(this);
        findViewById(R.id.zxing_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, since the permission can be withdrawn while paused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            // The answer arrives in onRequestPermissionsResult, which opens the camera or gives
            // up.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so the camera is free while paused; camera is null
        // afterwards, so the next onResume opens a fresh one.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, as when the request is interrupted, counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Toast.makeText(this, "请在设置中开启相机权限", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
    }

    private void openCamera() {
        // Makes repeated calls harmless, for example onResume after the permission answer already
        // opened the camera.
        if (camera != null || done) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when there is none; it throws when the camera is busy or disabled.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            // The screen stays without a preview; the next onResume tries again.
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Null only for an empty or missing list, and then the camera's default size is kept.
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the device lists it.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
            // Some cameras refuse a combination; the defaults are kept then.
        }
        // Read back, because setParameters may have failed and left the defaults in place.
        Camera.Size used = camera.getParameters().getPreviewSize();
        previewWidth = used.width;
        previewHeight = used.height;
        // The activity is portrait and the back camera's sensor is landscape.
        camera.setDisplayOrientation(90);
        // From here every preview frame is delivered to onPreviewFrame.
        camera.setPreviewCallback(this);
        // Cleared because this Camera object has never had the holder set.
        previewDisplaySet = false;
        // If the surface already exists it is attached now; otherwise surfaceCreated attaches it
        // later.
        if (surfaceReady) {
            attachSurface();
        }
        // Starting before the surface exists is allowed; the surface is set once it is created.
        camera.startPreview();
    }

    /**
     * Does nothing when no camera is open, so onPause and a finished scan can both call it.
     */
    private void closeCamera() {
        if (camera != null) {
            // Cleared before stopping so no frame reaches the callback for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void attachSurface() {
        // Skips when there is no camera yet, as when the surface appears while paused, or when the
        // holder is already set.
        if (camera == null || previewDisplaySet) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            previewDisplaySet = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The supported size nearest in area to WANTED_WIDTH x WANTED_HEIGHT.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        // Null for a missing or empty list.
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        // Areas are computed as long. Example: from 1920x1080 (diff 1152000), 1280x960 (diff
        // 307200) and 800x480 (diff 537600), 1280x960 is chosen.
        long wanted = (long) WANTED_WIDTH * WANTED_HEIGHT;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            long diff = Math.abs((long) s.width * s.height - wanted);
            // Strict less-than keeps the first listed size when two sizes are equally near.
            if (diff < bestDiff) {
                bestDiff = diff;
                best = s;
            }
        }
        return best;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // A frame shorter than width x height bytes cannot hold a full Y plane and is skipped;
        // frames after done are ignored.
        if (done || data == null || previewWidth <= 0 || previewHeight <= 0
                || data.length < previewWidth * previewHeight) {
            return;
        }
        String text = decode(data, previewWidth, previewHeight);
        if (text != null) {
            // Set before closing so nothing reopens the camera before finish takes effect.
            done = true;
            closeCamera();
            Intent result = new Intent();
            result.putExtra(CODED_CONTENT, text);
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    /**
     * Decodes a QR code from the luminance (Y) plane of an NV21 frame; null when there is none.
     */
    private String decode(byte[] data, int width, int height) {
        // The Y plane is the first width x height bytes of an NV21 frame; the whole frame is used
        // from (0,0) without mirroring, in the sensor's landscape orientation.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            Result result = reader.decode(bitmap, hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after every attempt, whether it succeeds or fails, so no state carries over to
            // the next frame.
            reader.reset();
        }
    }

    @Override
    public void onBackPressed() {
        // Always cancels, even while the camera is running; onPause then releases it.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        attachSurface();
    }

    /**
     * Size changes are ignored; the preview size stays as chosen in openCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the camera itself is released in onPause.
        surfaceReady = false;
    }
}
