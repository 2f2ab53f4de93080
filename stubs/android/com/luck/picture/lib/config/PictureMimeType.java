/* Stub: stands in for PictureMimeType of PictureSelector (com.luck.picture.lib). */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
