package com.seldavia.nanniwan.fragment1;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The commune school's pages, one CommuneSchoolItemFragment a category. It keeps the activity's
 * list by reference: the activity appends the pages when the categories arrive and then calls
 * notifyDataSetChanged, so the count is read live. The tab titles come from the MagicIndicator.
 */
public class CommuneSchoolAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public CommuneSchoolAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
