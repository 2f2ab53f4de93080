package com.seldavia.nanniwan.fragment5.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.fragment5.FoodStampsLeftFragment;
import com.seldavia.nanniwan.fragment5.FoodStampsRightFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's two pages in the order of its titles {"充值","账号明细"}: the recharge page, then the
 * account details. The recharge page reports the support contact to FoodstampsActivity, so these
 * pages belong under that activity.
 */
public class FoodStampsAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public FoodStampsAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new FoodStampsLeftFragment());
        fragments.add(new FoodStampsRightFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
