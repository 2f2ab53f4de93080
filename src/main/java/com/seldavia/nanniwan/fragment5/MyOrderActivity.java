/*
 * Shows a paged screen with five titled tabs above a ViewPager whose pages come from
 * MyOrderAdapter, and opens on the tab index passed in the launching intent. onCreate inflates the
 * layout, binds the annotated views and then runs initView. initView connects a MagicIndicator
 * navigator to the pager, so tapping a title switches pages and swiping moves the highlight. It
 * also styles the shared header: the right icon is hidden, and the title text, colors and back
 * icon are fixed. Tapping the back view finishes the activity.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.seldavia.nanniwan.fragment5.adapter.MyOrderAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    /**
     * Starting tab index from the "position" extra. A missing extra gives 0, the first tab, and 3
     * opens the fourth.
     */
    private int mPosition;
    private MyOrderAdapter mAdapter;
    /**
     * The array length sets how many titles the navigator draws, and each title's index is the
     * page that title selects.
     */
    private String[] titles = new String[]{"待付款", "待发货", "待收货", "待评价", "退款/售后"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout. initView then depends on those fields being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mPosition = getIntent().getIntExtra("position", 0);
        mAdapter = new MyOrderAdapter(this);
        viewPager.setAdapter(mAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0 scrolls the title strip so the selected title sits toward its left edge
        // rather than in the middle.
        commonNavigator.setScrollPivotX(0);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new SimplePagerTitleView(context);
                clipPagerTitleView.setNormalColor(Color.parseColor("#4A4A4A"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#FF863F"));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is final, so each listener keeps its own tab. ViewPager clamps
                        // an index past its page count to the last page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FF863F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and selection events drive the title
        // colors and the underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With five tabs, a limit of five on each side means no page is destroyed once it has been
        // created.
        viewPager.setOffscreenPageLimit(5);//预加载 达到都切换流畅
        // Selects the tab given by the extra. For example, position 1 shows the second page and
        // highlights its title.
        viewPager.setCurrentItem(mPosition);
        // The second call jumps to mPosition with smooth scrolling turned off.
        viewPager.setCurrentItem(mPosition, false);
        viewHeaderRight.setVisibility(View.INVISIBLE);
        viewHeaderRl.setBackgroundResource(R.color._F9F9F9);
        viewHeaderBack.setImageDrawable(getResources().getDrawable(R.mipmap.header_left_icon));
        viewHeaderTitle.setText("我的订单");
        viewHeaderTitle.setTextColor(getResources().getColor(R.color._4A4A4A));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick(R.id.view_header_back)
    public void onViewClicked() {
        finish();
    }
}
