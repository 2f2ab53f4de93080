/*
 * Banner image loader that uses Glide to fetch each picture as a square whose side is the screen
 * width in pixels. It shows a placeholder while loading and skips the memory cache.
 * createImageView supplies a plain ImageView for each page.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Both dimensions equal the screen width, so a 1080-pixel-wide screen requests a 1080 ×
        // 1080 decode.
        RequestOptions options = new RequestOptions().skipMemoryCache(true)
                .override(d.widthPixels, d.widthPixels)
                .placeholder(R.drawable.image_default);

        Glide.with(context).load(path).apply(options).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView mImageView = new ImageView(context);
        return mImageView;
    }
}
