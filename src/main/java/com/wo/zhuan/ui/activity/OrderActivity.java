/*
 * Shows the user's orders as tabs over a ViewPager, with one OrderListFragment per order status.
 * onCreate inflates the layout and binds the TabLayout to the pager. It then builds the fragments,
 * gives each a status number and a tab title, and hands the list to an OrderPagerAdapter set on
 * the pager.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.pager.OrderPagerAdapter;
import com.wo.zhuan.ui.tab.OrderListFragment;
import com.wo.zhuan.ui.topbar.TopBarSetting;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends TopBarActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    final List<OrderListFragment> fragments = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_order);
        // initViews must come first, because initFragments sets the adapter on viewPager, and
        // viewPager is only looked up in initViews.
        initViews();

        initFragments();

    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "我的订单"));
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initFragments() {
        // Tabs follow the order of these calls; each fragment gets its status number and title
        // through setParams before the adapter sees it.
        fragments.add(createFragment( 0,"全部"));
        fragments.add(createFragment( 1,"待存入"));
        fragments.add(createFragment( 2,"已存入"));
        fragments.add(createFragment( 4,"已失效"));


        OrderPagerAdapter orderAdapter =
                new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(orderAdapter);

    }

    private OrderListFragment createFragment(int status, String title) {
        OrderListFragment oderListFragment = new OrderListFragment();
        oderListFragment.setParams(status , title);
        return oderListFragment;
    }
}
