/*
 * A picture grid that fills in NineGridLayout's loading and click hooks using Picasso. A lone
 * image is loaded without caching, and a transformation picks the view's size from the bitmap's
 * shape, then applies that size on the UI thread. Images in a multi-image grid are loaded straight
 * into their cells. Image clicks are forwarded to an optional listener set through setListener.
 */
package com.seldavia.nanniwan.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.seldavia.nanniwan.tool.PUB;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class NineGridTestLayout extends NineGridLayout {
    /**
     * An image taller than three times its width is treated as a long image and gets the fixed 5:3
     * height-to-width box.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {
        Picasso.with(mContext)
                .load(PUB.appendStringUrl(url))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .transform(new Transformation() {

                    @Override
                    public Bitmap transform(Bitmap source) {
                        int w = source.getWidth();
                        int h = source.getHeight();

                        int imageViewWidth;
                        int imageViewHeight;
                        // The width 900 for parentWidth is an example. A 300×1000 bitmap is taller
                        // than 900 (3 × 300), so the view becomes 450×750. An 800×400 bitmap is
                        // wider than tall, so it becomes 600×400. A 400×600 bitmap falls through
                        // to the last branch and becomes 450 × (600·450/400) = 450×675. Integer
                        // division truncates each result.
                        if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                            imageViewWidth = parentWidth / 2;
                            imageViewHeight = imageViewWidth * 5 / 3;
                        } else if (h < w) {//h:w = 2:3
                            imageViewWidth = parentWidth * 2 / 3;
                            imageViewHeight = imageViewWidth * 2 / 3;
                        } else {//newW:newH = w:h
                            imageViewWidth = parentWidth / 2;
                            imageViewHeight = h * imageViewWidth / w;
                        }
                        final int imageWidth = imageViewWidth;
                        final int imageHeight = imageViewHeight;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setOneImageLayoutParams(imageView, imageWidth, imageHeight);
                            }
                        });
                        // The bitmap is returned unchanged. Only the view's size is adjusted, and
                        // the pixels are not scaled here.
                        return source;
                    }

                    @Override
                    public String key() {
                        // Picasso uses this string as part of the cache key for the transformed
                        // result.
                        return "square";
                    }
                })
                .config(Bitmap.Config.RGB_565)//设置为RGB565比默认的ARGB_8888要节省大量的内存
                .into(imageView);
        //return true，代表按照合适的比例显示，false代表显示异常，不是一个合适的比例
        return false;
    }


    @Override
    protected void displayImage(RatioImageView imageView, String url) {
        // Unlike the single-image path, no resizing transformation or cache policy is applied
        // here.
        Picasso.with(mContext)
                .load(PUB.appendStringUrl(url))
                .config(Bitmap.Config.RGB_565)
                .into(imageView);
    }


    @Override
    protected void onClickImage(int i, String url, List<String> urlList) {
        // If no listener has been set, image clicks are ignored.
        if (mListener != null) {
            mListener.onClickImage(i, url, urlList);
        }
    }

    private OnClickImageListener mListener;

    public void setListener(OnClickImageListener listener) {
        mListener = listener;
    }

    public interface OnClickImageListener {
        void onClickImage(int position, String url, List<String> urlList);
    }
}
