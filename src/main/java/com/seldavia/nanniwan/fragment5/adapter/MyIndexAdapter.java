package com.seldavia.nanniwan.fragment5.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.fragment5.MyIndexFourFragment;
import com.seldavia.nanniwan.fragment5.MyIndexOneFragment;
import com.seldavia.nanniwan.fragment5.MyIndexThreeFragment;
import com.seldavia.nanniwan.fragment5.MyIndexTwoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The four pages of my home page, in the order of MyIndexFragment's titles
 * {"产品","相册","留言","更多"}: my products, my photos, my messages, then MyIndexTwoFragment.
 * MyIndexFragment passes its child fragment manager, because MyIndexOneFragment reaches it as its
 * parent fragment.
 */
public class MyIndexAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public MyIndexAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MyIndexOneFragment());
        fragments.add(new MyIndexThreeFragment());
        fragments.add(new MyIndexFourFragment());
        fragments.add(new MyIndexTwoFragment());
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
