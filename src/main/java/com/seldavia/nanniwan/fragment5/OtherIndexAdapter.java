/*
 * Supplies the four pages of the viewed-user screen, all built once in the constructor in a fixed
 * order. OtherProductFragment gets the user id and username, OtherPhotoFragment and
 * OtherMessageFragment get the user id, and MyIndexTwoFragment is added as is.
 */
package com.seldavia.nanniwan.fragment5;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherIndexAdapter extends FragmentPagerAdapter {

    public OtherIndexAdapter(FragmentManager fm, String other_user_id, String username) {
        super(fm);
        OtherProductFragment productFragment=new OtherProductFragment();
        productFragment.setOtherUserId(other_user_id);
        productFragment.setUserName(username);
        fragments.add(productFragment);
        OtherPhotoFragment photoFragment=new OtherPhotoFragment();
        photoFragment.setOtherUserId(other_user_id);
        fragments.add(photoFragment);
        OtherMessageFragment messageFragment=new OtherMessageFragment();
        messageFragment.setOtherUserId(other_user_id);
        fragments.add(messageFragment);
        fragments.add(new MyIndexTwoFragment());
    }

    /**
     * Although it is declared after the constructor, this initializer runs before the constructor
     * body, so the list exists when pages are added.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        // The position is the tab index. A position above 3 throws, because only four fragments
        // are held.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
