/*
 * Hosts two child fragments, Lucky28Fragment and MatchFragment, in the R.id.content container and
 * switches between them with a TabLayout. initViews runs initTabs, which first adopts any children
 * the child manager already holds and then builds the two tabs. Tab position 0 maps to
 * showLucky28Tab and position 1 to showMatchTab. Each of these creates and adds its fragment on
 * first use and then calls showFragment, which hides both known children and shows the chosen one.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.guess.Lucky28Fragment;
import com.wo.zhuan.ui.guess.MatchFragment;

public class GuessFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    private FragmentManager mFragmentManager;

    private TabLayout tabLayout;
    private Lucky28Fragment lucky28Fragment;
    private MatchFragment matchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guess;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTabs();
    }

    private void initTabs() {
        mFragmentManager = getChildFragmentManager();
        // After a restore the child manager already holds the children; the fields point at them
        // so that no second copy is added.
        for (android.support.v4.app.Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment instanceof Lucky28Fragment) {
                lucky28Fragment = (Lucky28Fragment) fragment;
            } else if (fragment instanceof MatchFragment) {
                matchFragment = (MatchFragment) fragment;
            }
        }

        tabLayout = rootView.findViewById(R.id.tab_layout);
        TabLayout.Tab lucky28Tab = tabLayout.newTab().setText("幸运28");
        TabLayout.Tab matchTab = tabLayout.newTab().setText("赛事竞猜");


        tabLayout.addTab(lucky28Tab);
        tabLayout.addTab(matchTab);
        // The listener is attached after both addTab calls, and the first tab added to an empty
        // TabLayout becomes selected without notifying it, hence the direct showLucky28Tab call
        // below; select() on the already selected tab only reaches onTabReselected.
        tabLayout.addOnTabSelectedListener(this);

        showLucky28Tab();
        lucky28Tab.select();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                showLucky28Tab();
                break;
            case 1:
                showMatchTab();
                break;

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }




    /**
     * Null fields are skipped, so before MatchFragment exists only Lucky28Fragment is hidden; the
     * state-loss-tolerant commit lets a switch go through even after state has been saved.
     */
    public void showFragment(android.support.v4.app.Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        if (lucky28Fragment != null) {
            ft.hide(lucky28Fragment);
        }

        if (matchFragment != null) {
            ft.hide(matchFragment);
        }

        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }


    // 幸运28
    private void showLucky28Tab() {
        if (lucky28Fragment == null) {
            lucky28Fragment = new Lucky28Fragment();
            addFragment(lucky28Fragment);
        }

        showFragment(lucky28Fragment);
    }

    // 赛事竞猜
    private void showMatchTab() {

        if (matchFragment == null) {
            matchFragment = new MatchFragment();
            addFragment(matchFragment);
        }

        showFragment(matchFragment);
    }

    /**
     * The add and the following show are separate transactions, committed in that order.
     */
    public void addFragment(android.support.v4.app.Fragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.add(R.id.content, fragment);
        ft.commit();
    }
}
