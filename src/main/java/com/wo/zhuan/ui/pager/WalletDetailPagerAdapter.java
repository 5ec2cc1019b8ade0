/*
 * Serves wallet detail tabs to a ViewPager through FragmentPagerAdapter, using the given
 * FragmentManager. The list is held by reference, not copied, so after a change to its size the
 * pager must be told through notifyDataSetChanged.
 */
package com.wo.zhuan.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wo.zhuan.ui.tab.WalletDetailFragment;

import java.util.List;

/**
 * Pages over a caller-owned list of WalletDetailFragment, with titles taken from each fragment's
 * getTitle().
 */
public class WalletDetailPagerAdapter extends FragmentPagerAdapter {

    private final List<WalletDetailFragment> fragments;

    public WalletDetailPagerAdapter(FragmentManager fm, List<WalletDetailFragment> fragments ) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position ranges from 0 to getCount()-1; any other value makes List.get throw
        // IndexOutOfBoundsException.
        return fragments.get(position).getTitle();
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
