/*
 * Banner image loader that uses Glide to fetch each banner picture sized to the screen width by
 * 160dp high. A placeholder shows while the picture loads, and the memory cache is bypassed.
 * createImageView gives the banner a plain ImageView for each page.
 */
package com.seldavia.nanniwan.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.tool.PUB;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader1 extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The override size controls how large Glide decodes the bitmap. Skipping the memory cache
        // means every display loads the image again from disk or network.
        RequestOptions options = new RequestOptions().skipMemoryCache(true)
                .override(d.widthPixels, PUB.dip2px(context, 160))
                .placeholder(R.drawable.image_default);

        Glide.with(context).load(path).apply(options).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView mImageView = new ImageView(context);
        return mImageView;
    }
}
