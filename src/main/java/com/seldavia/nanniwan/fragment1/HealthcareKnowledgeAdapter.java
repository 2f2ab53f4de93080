/*
 * Pager adapter for the category tabs. setData makes one HealthCareKnowledgeItemFragment per
 * category and passes the category id as the "cat_id" argument. The fragments list and mList then
 * line up by index for getItem and getPageTitle.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.modle.bean.BaiCaoClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class HealthcareKnowledgeAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    private List<BaiCaoClassifyBean.ResultBean> mList;

    public HealthcareKnowledgeAdapter(FragmentManager fm) {
        super(fm);

    }

    public void setData(List<BaiCaoClassifyBean.ResultBean> list) {
        this.mList = list;
        for (BaiCaoClassifyBean.ResultBean bean : mList) {
            HealthCareKnowledgeItemFragment healthCareKnowledgeItemFragment = new HealthCareKnowledgeItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", bean.getCat_id());
            healthCareKnowledgeItemFragment.setArguments(bundle);
            fragments.add(healthCareKnowledgeItemFragment);
        }
        // This makes the ViewPager, and the tabs attached to it, read the new count and titles.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);

    }

    @Override
    public int getCount() {
        // The count comes from the fragments list, which is empty until setData runs, so no page
        // title is read before mList is set.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getCat_name();
    }
}
