package com.seldavia.nanniwan.fragment5.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.fragment5.MeStarFragment;
import com.seldavia.nanniwan.fragment5.StarMeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the follow centre, in the order of MyStarActivity's titles
 * {"我关注的","关注我的"}: the users I follow, then my followers.
 */
public class MyStartAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MyStartAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MeStarFragment());
        fragments.add(new StarMeFragment());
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
