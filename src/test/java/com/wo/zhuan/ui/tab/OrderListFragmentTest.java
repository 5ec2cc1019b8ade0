/*
 * Checks that OrderActivity's four tabs show the orders of their own status, reusing
 * MineFragmentTest's helpers. Each page is selected and the looper idled so the page gets created.
 * The test then waits until the page's list shows an order number or the end-of-list text, and
 * compares only those lines.
 */
package com.wo.zhuan.ui.tab;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.ui.activity.OrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.wo.zhuan.ui.tab.MineFragmentTest.list;
import static com.wo.zhuan.ui.tab.MineFragmentTest.seedOrders;
import static com.wo.zhuan.ui.tab.MineFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** OrderActivity: four tabs, each an OrderListFragment loading order?status= from the server. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest extends ServerTestCase {

    @Test
    public void eachTabListsTheOrdersOfItsStatusOrAnEmptyText() throws Exception {
        signIn("hana");
        // Two orders have status 1 and one has status 4. None has the status of the third tab, so
        // that page shows only the end-of-list text.
        seedOrders("7001,1,1", "7003,1,1", "7004,4,3");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tab_layout);
        ViewPager pages = orders.findViewById(R.id.view_pager);
        String[] titles = {"全部", "待存入", "已存入", "已失效"};
        // Orders are expected newest first; the all-orders page lists 7004, then 7003, then 7001.
        String[] shown = {"单号:7004\n单号:7003\n单号:7001\n", "单号:7003\n单号:7001\n", "没有更多了\n", "单号:7004\n"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            pages.setCurrentItem(i);
            shadowOf(orders.getMainLooper()).idle();
            RecyclerView list = list(((FragmentPagerAdapter) pages.getAdapter()).getItem(i));
            // (?s) lets the dot cross newlines, so the whole multi-line text is searched.
            idleUntil(() -> texts(list).matches("(?s).*(单号:|没有更多了).*"));
            // (?m) makes ^ match at every line. The negative lookahead then deletes each line that
            // does not start with the order label or the end text, so a row's status, title and
            // price lines drop out and only its "单号:" line is left.
            assertEquals(shown[i], texts(list).replaceAll("(?m)^(?!单号:|没有更多了).*\n", ""));
        }
    }
}
