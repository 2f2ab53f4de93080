package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands in for Banner's ImageLoader (com.youth.banner 1.4.x), which no registry serves. A
 * {@link com.youth.banner.Banner} asks it for one view per image and has it load the image
 * (whatever the app put in the image list, e.g. a URL) into that view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
