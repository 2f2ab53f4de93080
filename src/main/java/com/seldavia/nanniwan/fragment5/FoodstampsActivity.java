/*
 * "Balance wallet" screen with two swipeable pages, recharge and account details, and a tab strip
 * kept in step with the pager. The header's right button opens a chat with the customer-service
 * agent. The recharge fragment supplies the agent's details through setkeFu, after its data has
 * loaded.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Context;
import android.content.Intent;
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
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment5.adapter.FoodStampsAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FoodstampsActivity extends BaseActivity {

    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The tab count and labels come from this array, and tapping tab i shows page i.
     */
    private String[] titles = {"充值", "账号明细"};


    /**
     * Empty until setkeFu runs. A tap on the header button before that sends id "0" and null name
     * and picture.
     */
    private int waiter_uid;
    private String waiter_name;
    private String waiter_head_pic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodstamps);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.view_header_back, R.id.view_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                finish();
                break;
            case R.id.view_header_right:
                //跳转到在线客服
                Intent intent = new Intent(this, ChatActivity.class);
                // ChatActivity receives the agent id as a string.
                intent.putExtra("id", waiter_uid + "");
                intent.putExtra("username", waiter_name);
                intent.putExtra("other_head_pic", waiter_head_pic);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by FoodStampsLeftFragment each time its recharge data loads, so the latest values
     * replace older ones.
     */
    public void setkeFu(int waiter_uid, String waiter_name, String waiter_head_pic) {
        this.waiter_uid = waiter_uid;
        this.waiter_name = waiter_name;
        this.waiter_head_pic = waiter_head_pic;
    }

    public void initView() {

        viewPager.setAdapter(new FoodStampsAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the full width, without scrolling.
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
                clipPagerTitleView.setSelectedColor(Color.parseColor("#50BAE9"));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setText(titles[i]);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.parseColor("#50BAE9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the tab strip in step with swipes on the pager, while the tab click listeners move
        // the pager the other way.
        ViewPagerHelper.bind(magicIndicator, viewPager);


        // getColor with a theme argument exists only from API 23, so older devices use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white, null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        }
        viewHeaderTitle.setText("余额钱包");
        viewHeaderRl.setBackgroundResource(R.drawable.view_header_bg);
        viewHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.header_right_kefu));
    }
}
