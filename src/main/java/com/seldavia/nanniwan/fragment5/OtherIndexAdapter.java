package com.seldavia.nanniwan.fragment5;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Four pages in fixed order: product, photo, message, then MyIndexTwoFragment. This matches the
 * four titles in OtherIndexActivity.
 */
public class OtherIndexAdapter extends FragmentPagerAdapter {

    public OtherIndexAdapter(FragmentManager fm, String other_user_id, String username) {
        super(fm);
        OtherProductFragment fragment1=new OtherProductFragment();
        fragment1.setOtherUserId(other_user_id);
        fragment1.setUserName(username);
        fragments.add(fragment1);
        OtherPhotoFragment fragment2=new OtherPhotoFragment();
        fragment2.setOtherUserId(other_user_id);
        fragments.add(fragment2);
        OtherMessageFragment fragment3=new OtherMessageFragment();
        fragment3.setOtherUserId(other_user_id);
        fragments.add(fragment3);
        // The fourth page receives no user id or name.
        fragments.add(new MyIndexTwoFragment());
    }

    /**
     * Field initializers run before the constructor body, so the list already exists when the
     * constructor adds to it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to 3. Any other position throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
