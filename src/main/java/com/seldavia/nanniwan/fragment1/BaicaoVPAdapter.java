/*
 * Supplies the garden pager's two pages. The constructor creates both fragments once, getItem
 * returns them by position, and getPageTitle reads the titles array at the same index.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaicaoVPAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"保健知识", "中草药材"};

    public BaicaoVPAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new HealthcareknowledgeFragment());
        fragments.add(new ChineseHerbalMedicineFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instances made in the constructor; the pager asks only for positions below
        // getCount, which is 2.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must hold an entry for every fragment position, or this index throws.
        return titles[position];
    }
}
