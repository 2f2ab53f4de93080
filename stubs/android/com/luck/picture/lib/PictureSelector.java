/*
 * Stub: stands in for PictureSelector (com.luck.picture.lib), which no registry serves for the
 * support library. Opens PictureSelectorActivity, a gallery of the device's shared Pictures folder.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's own onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Only images are offered, whatever the type asked for. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this);
    }

    /** The picked picture, or an empty list when the data holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.hasExtra(PictureSelectorActivity.EXTRA_PATH)) {
            result.add(new LocalMedia(data.getStringExtra(PictureSelectorActivity.EXTRA_PATH),
                    data.getStringExtra(PictureSelectorActivity.EXTRA_COMPRESS_PATH)));
        }
        return result;
    }
}
