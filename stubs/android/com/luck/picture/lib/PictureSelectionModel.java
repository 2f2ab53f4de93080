/*
 * Stub: stands in for PictureSelectionModel of PictureSelector (com.luck.picture.lib), the builder
 * that openGallery returns. Crop, aspect ratio and image format are honoured; the other options
 * are taken and ignored (one picture is always picked, with no camera entry).
 */
package com.luck.picture.lib;

import android.content.Intent;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private boolean crop;
    private int aspectX;
    private int aspectY;
    private String format = ".jpg";

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    /**
     * Crop here is a fixed centred cut to the aspect ratio, made without showing anything, whereas
     * PictureSelector opens a crop screen where the user frames the picture.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        format = suffix;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) { return this; }

    public PictureSelectionModel minSelectNum(int n) { return this; }

    public PictureSelectionModel theme(int styleRes) { return this; }

    public PictureSelectionModel selectionMode(int mode) { return this; }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean enable) { return this; }

    /**
     * Ignored: the gallery re-encodes every pick into the cache, while PictureSelector compresses
     * only when this is on.
     */
    public PictureSelectionModel compress(boolean enable) { return this; }

    public PictureSelectionModel glideOverride(int width, int height) { return this; }

    public PictureSelectionModel previewEggs(boolean enable) { return this; }

    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

    public PictureSelectionModel isGif(boolean enable) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean enable) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean enable) { return this; }

    /** Opens the gallery; the pick comes back to onActivityResult(requestCode, RESULT_OK, data). */
    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CROP, crop)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectY)
                .putExtra(PictureSelectorActivity.EXTRA_FORMAT, format);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
