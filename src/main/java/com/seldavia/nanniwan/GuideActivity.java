/*
 * Full-screen welcome screen showing a ViewPager filled by GuideAdapter. The window feature and
 * fullscreen flag are set before super.onCreate and setContentView, because a title feature must
 * be requested before any content is added. The nested WellcomeHolder builds a banner page from
 * the same item layout. Its text shows only at index 2, and a tap on it opens MainActivity and
 * closes this screen.
 */
package com.seldavia.nanniwan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.tool.PUB;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.wellcome_vp)
    ViewPager wellcomeVp;
    @BindView(R.id.wellcome_mg)
    MagicIndicator wellcomeMg;

    private ArrayList<Integer> mList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws if called after content is set, so it must precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The adapter holds the page images itself; this activity supplies only the context, which
        // it also finishes from.
        GuideAdapter guideAdapter = new GuideAdapter(this);
        wellcomeVp.setAdapter(guideAdapter);
    }

    private class WellcomeHolder implements Holder<Integer> {

        /**
         * These hold the views from the latest createView call, so UpdateUI must follow createView
         * on the same holder.
         */
        private ImageView im;
        private TextView tv;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.wellcome_item_layout, null);
            im = (ImageView) view.findViewById(R.id.wellcome_im);
            tv = (TextView) view.findViewById(R.id.guide_tv1);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts MainActivity, passes the load-state strings to PUB.sharedPreferences,
                    // then finishes, so going back does not return to the guide.
                    startActivity(new Intent(GuideActivity.this, MainActivity.class));
                    PUB.sharedPreferences(GuideActivity.this,"is_first_load","isFirst");
                    finish();
                }
            });
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // Index 2 is the third page; every other position hides the text with GONE.
            if (position != 2) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }

            // centerCrop scales the image to fill im and crops what overflows.
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            Glide.with(GuideActivity.this)
                    .load(getResources().getDrawable(mList.get(position)))
                    .apply(options)
                    .into(im);
        }
    }
}
