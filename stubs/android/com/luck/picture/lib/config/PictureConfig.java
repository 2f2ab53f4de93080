/* Stub: stands in for PictureConfig of PictureSelector (com.luck.picture.lib). */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
