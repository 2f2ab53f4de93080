/*
 * Builds the balance-wallet screen: a header bar and a tab strip of two titles above a ViewPager
 * whose pages come from FoodStampsAdapter. initView creates a MagicIndicator navigator from titles
 * and binds it to the pager with ViewPagerHelper, so swiping moves the indicator and tapping a
 * title moves the pager. setkeFu stores a waiter id, name and head picture, and tapping the right
 * header icon later sends them to ChatActivity, so setkeFu must run before that tap or the extras
 * carry the field defaults. Views are bound in onCreateView and released in onDestroyView.
 */
package com.seldavia.nanniwan.fragment5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.seldavia.nanniwan.R;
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

/**
 * 余额钱包
 */

public class FoodstampsFragment extends Fragment {
    /**
     * ButterKnife fills these fields during bind in onCreateView; they hold usable views only
     * until unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.view_header_back)
    ImageView viewHeaderBack;
    @BindView(R.id.view_header_title)
    TextView viewHeaderTitle;
    @BindView(R.id.view_header_right)
    ImageView viewHeaderRight;
    @BindView(R.id.view_header_rl)
    RelativeLayout viewHeaderRl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;
    /**
     * getCount returns this array's length, so there are two tabs, and tab i is wired to pager
     * page i.
     */
    private String[] titles = {"充值","账号明细"};
    /**
     * These stay 0 and null until setkeFu is called, and are read only when the right header icon
     * is tapped.
     */
    private int waiter_uid;
    private String waiter_name;
    private String waiter_head_pic;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_food_stamps, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // The child fragment manager nests the page fragments inside this fragment rather than the
        // activity.
        viewPager.setAdapter(new FoodStampsAdapter(getChildFragmentManager()));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode stretches the titles across the full width of the strip instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                // i is final so the click listener can capture it; tapping the second title, for
                // example, calls setCurrentItem(1).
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
                // MODE_MATCH_EDGE makes the underline as wide as the selected title.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setColors(Color.parseColor("#50BAE9"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets the pager's scroll and selection events drive the
        // navigator just attached.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // getColor(int, Theme) exists only from API 23; older devices fall back to the
        // single-argument form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white,null));
        } else {
            viewHeaderTitle.setTextColor(getResources().getColor(R.color.white));
        }
        viewHeaderTitle.setText("余额钱包");
        viewHeaderRl.setBackgroundResource(R.drawable.view_header_bg);
        viewHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.header_right_kefu));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only stores the values; nothing on screen changes until the right header icon is tapped.
     */
    public void setkeFu(int waiter_uid, String waiter_name, String waiter_head_pic) {
        this.waiter_uid = waiter_uid;
        this.waiter_name = waiter_name;
        this.waiter_head_pic = waiter_head_pic;
    }

    @OnClick({R.id.view_header_back, R.id.view_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_header_back:
                // Finishes the hosting activity, so the whole screen closes, not just this
                // fragment.
                getActivity().finish();
                break;
            case R.id.view_header_right:
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // The uid is sent as a String, e.g. 42 becomes "42", while name and picture are
                // sent unchanged and may be null if setkeFu was never called.
                intent.putExtra("id",""+waiter_uid);
                intent.putExtra("username",waiter_name);
                intent.putExtra("other_head_pic",waiter_head_pic);
                startActivity(intent);
                break;
                default:
                    break;
        }
    }
}
