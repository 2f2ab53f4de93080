/*
 * Shows a two-tab screen whose fragment pages come from MyStartAdapter, with a MagicIndicator
 * title bar kept in step with the ViewPager. onCreate inflates the layout and binds the annotated
 * views. initView then sets up the pager and the navigator, along with the shared header's title,
 * color, back icon, background and hidden right icon. No starting-tab extra is read, so the screen
 * opens on the first page. Tapping the back view finishes the activity.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment5.adapter.MyStartAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyStarActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    /**
     * Two entries, so the navigator draws two titles. Index 0 selects the first page and 1 selects
     * the second.
     */
    private String[] titles = new String[]{"我关注的", "关注我的"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_star);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        // The pages are fragments managed by the activity's support FragmentManager.
        viewPager.setAdapter(new MyStartAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode divides the bar's width evenly among the titles, so each of the two tabs
        // takes half instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#565656"));
                // The normal and selected colors are the same, so only the line indicator shows
                // which tab is current.
                clipPagerTitleView.setSelectedColor(Color.parseColor("#565656"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index and moves the pager to that
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FCB510"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scrolls and selections to the indicator so its line follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Resources.getColor(int, Theme) exists only from API 23. Older releases offer just the
        // one-argument form, so both branches set the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._565656,null));
        }else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color._565656));
        }
        viewHeaderTitle.setText("关注中心");
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);
    }

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
