/*
 * Shows one image full screen with a caption. The image address and caption come from the "url"
 * and "title" intent extras. The address goes through PUB.appendStringUrl before Glide loads it
 * into a zoomable photo view.
 */
package com.seldavia.nanniwan.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.tool.PUB;

public class FullScreenImageActivity extends AppCompatActivity {
    @BindView(R.id.image)
    EasePhotoView image;
    @BindView(R.id.title)
    TextView title;
    private String url;
    private String title1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flags above are applied before setContentView, which is the order
        // requestWindowFeature requires.
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        // A missing "title" extra yields null, and the caption then shows as empty.
        title1 = getIntent().getStringExtra("title");
        RequestOptions options = new RequestOptions();
        Glide.with(this).load(PUB.appendStringUrl(url)).into(image);
        title.setText(title1);
    }
}
