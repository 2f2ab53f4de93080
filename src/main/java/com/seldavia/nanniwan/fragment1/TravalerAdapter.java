/*
 * Serves the two travel pages to a ViewPager together with their tab titles.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The two fixed pages of TravalerActivity, in the order of its titles: travel strategies, then
 * travel packages.
 */
public class TravalerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with fragments: titles[0] names the strategy page, titles[1] the package page.
     */
    private String[] titles = {"游历攻略", "游历套餐"};

    public TravalerAdapter(FragmentManager fm) {
        super(fm);
        // The pages are made once here; FragmentPagerAdapter calls getItem only for a position
        // whose fragment the FragmentManager doesn't hold yet.
        fragments.add(new TravelStrategyFragment());
        fragments.add(new TravelPackageFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 1 would throw; getCount keeps the pager to 0 and 1.
        return titles[position];
    }
}
