/*
 * Builds one TravelerStrategyItemFragment per category entry and hands them to a pager, titling
 * each page with that entry's category name. Pages appear only after setData runs. It fills
 * mFragments, keeps the list for the titles and calls notifyDataSetChanged so the pager reads
 * getCount again.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.modle.bean.TravelerClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class TravelerStrategyAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragments = new ArrayList<>();
    private List<TravelerClassifyBean.ResultBean> mList;

    public TravelerStrategyAdapter(FragmentManager fm) {
        super(fm);

    }


    /**
     * Each entry's cat_id goes into its fragment's arguments under the key "cat_id", which the
     * fragment reads back in initView. Fragment i and title i come from index i of the same list,
     * so they match when mFragments is empty before this call.
     */
    public void setData(List<TravelerClassifyBean.ResultBean> list) {
        mList = list;
        for(TravelerClassifyBean.ResultBean bean :mList){
            TravelerStrategyItemFragment travelerStrategyItemFragment = new TravelerStrategyItemFragment();
            Bundle bundle =new Bundle();
            bundle.putInt("cat_id",bean.getCat_id());
            travelerStrategyItemFragment.setArguments(bundle);
            mFragments.add(travelerStrategyItemFragment);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance built in setData; the fragment learns its category only from the
        // Bundle attached there.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ?0: mFragments.size();
    }

    /**
     * Before setData, getCount is 0 because mFragments starts empty, so this method is not reached
     * while mList is still null.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getCat_name();
    }
}
