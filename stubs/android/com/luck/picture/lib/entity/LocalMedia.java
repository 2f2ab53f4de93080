/* Stub: stands in for LocalMedia of PictureSelector (com.luck.picture.lib): one picked picture. */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    /** The picked file. */
    public String getPath() {
        return path;
    }

    /** The picture as re-encoded (and cropped when asked) into the app's cache. */
    public String getCompressPath() {
        return compressPath;
    }
}
