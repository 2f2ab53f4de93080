/*
 * Supplies the two pages of a goods detail pager from one GoodsDetailBean. The first page is a
 * CommodityDetailFragment given the goods content images, and the second is a GoodsDetailFragment
 * given the goods ID. Both fragments are built once in the constructor, and getItem hands back
 * those same instances.
 */
package com.seldavia.nanniwan.fragment1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.seldavia.nanniwan.modle.bean.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public CommodityDetailVpAdapter(FragmentManager fm, GoodsDetailBean bean) {
        super(fm);

        CommodityDetailFragment commodityDetailFragment = new CommodityDetailFragment();
        Bundle bundle = new Bundle();
        // The cast needs getGoods_content to return an ArrayList, since Bundle.putStringArrayList
        // takes that type; another List type throws ClassCastException.
        bundle.putStringArrayList("images", (ArrayList<String>) bean.getResult().getGoods().getGoods_content());
        commodityDetailFragment.setArguments(bundle);
        fragments.add(commodityDetailFragment);

        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("goodsid", bean.getResult().getGoods().getGoods_id());
        goodsDetailFragment.setArguments(bundle1);
        fragments.add(goodsDetailFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        // Position 0 gets the first title and every other position gets the second, matching the
        // two pages added in the constructor.
        if (position == 0) {
            title = "商品详情";
        } else {
            title = "购买评论";
        }
        return title;
    }
}
