/*
 * Pages over a caller-owned list of OrderListFragment instances. Each position returns the
 * fragment at that index and uses its getTitle() as the tab title, and the count is the list size.
 */
package com.wo.zhuan.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wo.zhuan.ui.tab.OrderListFragment;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private final List<OrderListFragment> fragments;

    /**
     * The list is stored by reference rather than copied, so later changes to it change what this
     * adapter reports.
     */
    public OrderPagerAdapter(FragmentManager fm, List<OrderListFragment> fragments ) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position ranges from 0 to getCount()-1; a value outside that makes List.get throw.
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
