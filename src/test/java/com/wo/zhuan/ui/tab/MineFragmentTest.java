/*
 * Drives MainActivity's Mine tab under Robolectric against the server that ServerTestCase connects
 * to. seedOrders pushes orders through the sync call, openMineTab clicks the tab's radio button,
 * and each assertion reads the flattened text of RecyclerView rows, which texts and row find.
 * OrderListFragmentTest reuses seedOrders, texts and list, so the one-text-per-line output of
 * texts is part of that test's expectations too. Tests that need orders sign in first, because the
 * tab fetches orders per user.
 */
package com.wo.zhuan.ui.tab;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.OrdersDeletedEvent;
import com.wo.zhuan.event.PaymentEvent;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.ui.activity.ApprenticeActivity;
import com.wo.zhuan.ui.activity.HelpActivity;
import com.wo.zhuan.ui.activity.MainActivity;
import com.wo.zhuan.ui.activity.OrderActivity;
import com.wo.zhuan.ui.activity.ShareHaobaoActivity;
import com.wo.zhuan.ui.activity.UserInfoActivity;
import com.wo.zhuan.util.ShareUtils;
import com.wo.zhuan.widget.OderItemView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of MainActivity: its rows, the latest orders from the server, their rows, and deleting orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MineFragmentTest extends ServerTestCase {

    /** Sends orders as a sync does (order/sync/v2): each "orderId,status,platform" is one item, x2 at ¥12.50. */
    public static void seedOrders(String... orders) {
        // All items go to the server in a single sync call, so every order passed to one call
        // arrives together.
        List<OrderItemBean> items = new ArrayList<>();
        for (String order : orders) {
            // Fields are split on commas and not trimmed, so "5001,1,1" gives id 5001, status 1
            // and platform "1". A string with fewer than three fields throws
            // ArrayIndexOutOfBoundsException, and a status that is not a number throws
            // NumberFormatException, before anything is sent.
            String[] fields = order.split(",");
            OrderItemBean item = new OrderItemBean();
            item.setOrderId(fields[0]);
            item.setItemKey(fields[0] + "_1");
            item.setName("商品" + fields[0]);
            item.setPic("https://img.example/" + fields[0] + ".png");
            item.setOrderPrice("12.50");
            item.setBuyNumber("2");
            item.setOrderStatus(Integer.parseInt(fields[1]));
            item.setOrderStatusStr("");
            item.setPlatform(fields[2]);
            items.add(item);
        }
        // blockingFirst waits on the calling thread, so the orders exist on the server before the
        // activity under test starts loading. An error from the call is rethrown here and fails
        // the test.
        RetrofitClient.getApiService().syncOrdersV2(items).blockingFirst();
    }

    /** Every text a view shows, one per line. */
    public static String texts(View view) {
        // A TextView ends the recursion. Its text plus a newline is the whole result, which lets
        // callers match "单号:5002\n" without also matching 50021.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        // Children are visited depth-first in child order. The instanceof test in the loop
        // condition makes any view that is neither a TextView nor a ViewGroup add nothing. Only
        // attached children are seen, so rows the RecyclerView has not laid out are left out.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The row of the list showing that order number. */
    public static OderItemView row(RecyclerView list, String orderId) {
        // Only rows that are currently laid out are searched. The result is null when the order is
        // off screen or not loaded, and the idleUntil conditions use that to wait for a row to
        // appear or to disappear.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The instanceof check keeps header and footer rows out. The trailing newline stops id
            // 500 from matching the row of 5002.
            if (row instanceof OderItemView && texts(row).contains("单号:" + orderId + "\n")) return (OderItemView) row;
        }
        return null;
    }

    /**
     * Returns the first top-level fragment of that type, or null; child fragments nested inside
     * other fragments are not searched.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Idling the main looper runs the work the click posted, so the tab's fragment has been added
     * before the lookup.
     */
    private static MineFragment openMineTab(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(main.getMainLooper()).idle();
        return fragment(main, MineFragment.class);
    }

    /**
     * Needs the fragment's view to exist; if it is called before the view is created, getView
     * returns null and this throws.
     */
    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void mineTabShowsItsRowsAndTheLatestOrdersRefreshedByRelayedEvents() throws Exception {
        signIn("erin");
        // Three orders with different statuses. The assertions below show 5002 and 5003 but not
        // 5001, so only the newest orders reach the tab.
        seedOrders("5001,1,1", "5002,2,1", "5003,3,3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(openMineTab(main));
        ViewPager banner = list.getChildAt(0).findViewById(R.id.view_pager);
        // The rows and the banner load separately, so the test waits for both before it reads the
        // text.
        idleUntil(() -> row(list, "5002") != null && banner.getAdapter().getCount() == 3); // the server's three top adverts
        String shown = texts(list);
        for (String text : new String[]{"可用余额(元)", "我的徒弟", "推广链接", "帮助中心", "设置中心", "全部订单", "单号:5003", "没有更多了"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        assertTrue(shown.contains("订单查看："));
        assertFalse(shown.contains("单号:5001"));

        Class<?>[] opens = {ApprenticeActivity.class, ShareHaobaoActivity.class, HelpActivity.class, UserInfoActivity.class, OrderActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // The index skips the two leading children and, on the fifth click, one more. For i
            // from 0 to 3 it gives children 2 to 5; for i = 4 it gives 2 + 4 + 1 = 7, which passes
            // over child 6.
            list.getChildAt(2 + i + (i == 4 ? 1 : 0)).performClick(); // the four tiles, then the all-orders row
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }

        seedOrders("5004,1,1");
        EventBus.getDefault().post(new PaymentEvent());
        // After the PaymentEvent the list reloads. The newer 5004 then appears and pushes 5002 out
        // of the shown orders.
        idleUntil(() -> row(list, "5004") != null && row(list, "5002") == null);
        UserManager.getInstance().clearUserInfo(); // logged out: the orders leave the tab
        idleUntil(() -> !texts(list).contains("单号:"));
    }

    @Test
    public void orderRowShowsTheOrderAndItsShareButtonSharesTheAppLink() throws Exception {
        long uid = signIn("fay").getUid();
        // Order 0 is shown under the label 新人红包 instead of its number, with the red-packet image
        // and no delete button. Order 8002 has status 4 and platform 3, and it gets the invalid
        // label, the platform icon and a delete button.
        seedOrders("0,1,1", "8002,4,3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(openMineTab(main));
        // The user info is awaited as well, because the share link built below includes the uid.
        idleUntil(() -> row(list, "8002") != null && UserManager.getInstance().getUserInfo() != null);

        OderItemView jd = row(list, "8002");
        // The row's lines run in this order: number, status, title with a placeholder for the
        // icon, price, count "x2", and then a line starting "20".
        assertTrue(texts(jd).startsWith("单号:8002\n无效\n图 商品8002\n¥12.50\nx2\n20"));
        assertEquals(View.VISIBLE, jd.findViewById(R.id.tv_delete).getVisibility());
        // The platform icon is an ImageSpan on the title's first character. Its drawable is traced
        // back to the resource it was created from.
        ImageSpan icon = ((Spanned) ((TextView) jd.findViewById(R.id.tv_title)).getText()).getSpans(0, 1, ImageSpan.class)[0];
        assertEquals(R.drawable.icon_jd, shadowOf(icon.getDrawable()).getCreatedFromResId());
        OderItemView newUser = row(list, "新人红包");
        assertTrue(texts(newUser).startsWith("单号:新人红包\n待存入\n图 商品0\n"));
        assertEquals(View.VISIBLE, newUser.findViewById(R.id.img_hongbao).getVisibility());
        assertEquals(View.GONE, newUser.findViewById(R.id.tv_delete).getVisibility());

        newUser.findViewById(R.id.share).performClick(); // storage not granted yet: asked for first
        // The first tap only asks for storage permission, with request code 123, and shares
        // nothing yet.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newUser.findViewById(R.id.share).performClick();
        assertEquals(ShareUtils.getShareUrl(), ShareAction.getSharedWeb().toUrl());
        // The shared link is the one ShareUtils builds, and it ends with this user's uid.
        assertTrue(ShareAction.getSharedWeb().toUrl().endsWith("/share?uid=" + uid));
    }

    @Test
    public void anOrderDeletedBeforeTheTabHadOrdersChangesNothing() throws Exception {
        // No one signs in here, so the order load ends in the load_fail text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // no one signed in: the orders fail
        MineFragment mine = openMineTab(main);
        String failed = main.getString(R.string.load_fail);
        idleUntil(() -> texts(list(mine)).contains(failed));
        // The event is passed straight to the fragment rather than posted on EventBus. The list
        // still holds only the failure text, and that text must survive the event.
        mine.onEvent(new OrdersDeletedEvent(new String[]{"6002"})); // as MainActivity relays it
        assertTrue(texts(list(mine)).contains(failed));
    }

    @Test
    public void deletingAnInvalidOrderRemovesItsRowFromEveryList() throws Exception {
        signIn("gus");
        seedOrders("6002,4,1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView mine = list(openMineTab(main));
        idleUntil(() -> row(mine, "6002") != null);

        // A separate OrderActivity is started, so the delete can be checked across its pages and
        // the still-open Mine tab.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView all = list(fragment(orders, OrderListFragment.class));
        ViewPager pages = orders.findViewById(R.id.view_pager);
        pages.setCurrentItem(3); // 已失效
        shadowOf(orders.getMainLooper()).idle();
        // list() needs the page fragment's view, so this depends on getItem returning the page
        // already created for index 3.
        RecyclerView invalid = list(((FragmentPagerAdapter) pages.getAdapter()).getItem(3));
        idleUntil(() -> row(invalid, "6002") != null && row(all, "6002") != null);
        row(invalid, "6002").findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // One delete clears the order from the invalid page, from the all-orders page and from the
        // Mine tab.
        idleUntil(() -> row(invalid, "6002") == null && !texts(all).contains("单号:") && !texts(mine).contains("单号:"));
    }
}
