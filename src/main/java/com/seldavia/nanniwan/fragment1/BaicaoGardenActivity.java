/*
 * Hosts a two-page screen with a tab bar. initView sets a BaicaoVPAdapter on the ViewPager, passes
 * a scroll duration to it through ViewPagerScroller, and builds a MagicIndicator navigator whose
 * titles and underline come from an anonymous CommonNavigatorAdapter. ViewPagerHelper.bind keeps
 * the tab bar following page swipes, while tapping a title moves the pager to that page. The
 * header gets a back arrow that finishes the activity and a fixed title.
 */
package com.seldavia.nanniwan.fragment1;

import android.content.Context;
import android.graphics.Color;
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
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.tool.ViewPagerScroller;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BaicaoGardenActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.bai_cao_tl)
    MagicIndicator baiCaoTl;
    @BindView(R.id.bai_cao_vp)
    ViewPager baiCaoVp;
    /**
     * Tab labels by page index; getCount uses this length, so it must match BaicaoVPAdapter's page
     * count and order.
     */
    private String[] titles = {"保健知识", "中草药材"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baicao_garden);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        baiCaoVp.setAdapter(new BaicaoVPAdapter(getSupportFragmentManager()));
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        // 1000 is set on the scroller before initViewPagerScroll applies it to baiCaoVp.
        scroller.setScrollDuration(1000);
        scroller.initViewPagerScroll(baiCaoVp);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full indicator width instead of laying
        // them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#8FD925"));
                clipPagerTitleView.setTextSize(14);
                clipPagerTitleView.setText(titles[i]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        baiCaoVp.setCurrentItem(i, true);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below, PUB.dip2px of 30,
                // rather than at the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(PUB.dip2px(BaicaoGardenActivity.this, 30));
                indicator.setRoundRadius(3);
                indicator.setColors(Color.parseColor("#8FD925"));
                return indicator;
            }

        });
        baiCaoTl.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // title and line follow swipes.
        ViewPagerHelper.bind(baiCaoTl, baiCaoVp);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        // INVISIBLE keeps the right icon's space so the title stays in place.
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color.white);
        viewHeaderTitle.setText("百草园");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));

    }

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
