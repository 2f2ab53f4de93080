/*
 * Stub: stands in for the gallery screen of PictureSelector (com.luck.picture.lib). Shows the
 * images in the device's shared Pictures folder; a tap crops the picture to the asked aspect
 * ratio (when crop is on), re-encodes it (PNG when asked, else JPEG) into the app's cache, and returns
 * RESULT_OK. Back returns RESULT_CANCELED. Declared in the manifest by its full class name.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_PATH = "picture.path";
    static final String EXTRA_COMPRESS_PATH = "picture.compressPath";
    static final String EXTRA_CROP = "picture.crop";
    static final String EXTRA_ASPECT_X = "picture.aspectX";
    static final String EXTRA_ASPECT_Y = "picture.aspectY";
    static final String EXTRA_FORMAT = "picture.format";
    /** Longest side kept when the picked picture is re-encoded. */
    private static final int MAX_SIDE = 1600;

    private File[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only files directly in the Pictures folder are listed, matched by their file extension
        // and not by subfolder; PictureSelector instead queries MediaStore, which covers images in
        // every album on the device.
        images = dir.listFiles(f -> f.isFile()
                && f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(jpe?g|png|webp|bmp)"));
        if (images == null) {
            images = new File[0];
        }
        Arrays.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        int pad = dp(12);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(18);
        title.setText(images.length == 0 ? "没有图片: " + dir : "选择图片 (" + images.length + ")");
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Thumbnails());
        grid.setOnItemClickListener((parent, view, position, id) -> pick(images[position]));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void pick(File image) {
        Bitmap bitmap = decode(image, MAX_SIDE);
        if (bitmap == null) {
            Toast.makeText(this, "无法读取 " + image.getName(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent in = getIntent();
        int ax = in.getIntExtra(EXTRA_ASPECT_X, 0);
        int ay = in.getIntExtra(EXTRA_ASPECT_Y, 0);
        if (in.getBooleanExtra(EXTRA_CROP, false) && ax > 0 && ay > 0) {
            bitmap = cropToRatio(bitmap, ax, ay);
        }
        // PNG when asked for, JPEG otherwise.
        boolean png = ".png".equalsIgnoreCase(in.getStringExtra(EXTRA_FORMAT));
        String suffix = png ? ".png" : ".jpg";
        File out = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + suffix);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            Toast.makeText(this, "无法保存 " + out, Toast.LENGTH_SHORT).show();
            return;
        }
        // The pick goes back as two plain string extras that only this stub's obtainMultipleResult
        // reads, whereas PictureSelector puts a list of LocalMedia into the result intent.
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_PATH, image.getAbsolutePath())
                .putExtra(EXTRA_COMPRESS_PATH, out.getAbsolutePath()));
        finish();
    }

    /** The largest centred part of the picture with the ratio ax:ay. */
    private static Bitmap cropToRatio(Bitmap src, int ax, int ay) {
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = Math.min(w, h * ax / ay);
        int ch = Math.min(h, w * ay / ax);
        if (cw <= 0 || ch <= 0) {
            return src;
        }
        // A fixed centred cut with no crop screen: PictureSelector lets the user frame the crop,
        // so the kept part may differ from what the real library would give.
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }

    /** Decodes the file down-sampled so that no side is far beyond maxSide; null if unreadable. */
    private static Bitmap decode(File file, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        decode(file, opts);
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= maxSide || opts.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return decode(file, opts);
    }

    private static Bitmap decode(File file, BitmapFactory.Options opts) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, opts);
        } catch (IOException e) {
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class Thumbnails extends BaseAdapter {
        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public Object getItem(int position) {
            return images[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(110)));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(2, 2, 2, 2);
            view.setImageBitmap(decode(images[position], 200));
            return view;
        }
    }
}
