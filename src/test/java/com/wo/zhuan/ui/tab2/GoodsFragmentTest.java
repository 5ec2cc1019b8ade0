/*
 * Exercises MainActivity's goods tab. openGoodsTab builds the activity, switches to the tab, keeps
 * the GoodsFragment and idles until a readiness check passes. Tests then read the fragment's
 * items, categories and goodsItems lists and find a row by scrolling to that bean's index.
 * Platform login is set through static calls on KeplerApiManager and LoginServiceImpl and reset
 * after each test. started() reduces each started activity to "ShortClassName url". StubServer is
 * stopped and restarted to drive the load-failure and retry paths.
 */
package com.wo.zhuan.ui.tab2;

import android.app.Activity;
import android.content.*;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginServiceImpl;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.google.gson.Gson;
import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.GoodsGridHolder;
import com.wo.zhuan.f.a.holder.GoodsItemHolder;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.stub.StubServer;
import com.wo.zhuan.ui.activity.CategoryDetailActivity;
import com.wo.zhuan.ui.activity.MainActivity;
import com.wo.zhuan.util.Prefs;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The goods tab of MainActivity and what its rows open, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentTest extends ServerTestCase {

    /**
     * Kept so that tests can pause and resume the same activity; main() reads the activity from
     * it.
     */
    private ActivityController<MainActivity> controller;
    private GoodsFragment tab;

    @After
    public void signOutOfPlatforms() {
        // Login state lives in statics, so it is reset here; otherwise a login set in one test
        // would carry into the next.
        KeplerApiManager.setLoggedIn(false);
        LoginServiceImpl.setSession(null);
    }

    private void openGoodsTab(BooleanSupplier shown) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main().findViewById(R.id.rb_home).performClick();
        shadowOf(getMainLooper()).idle();
        // findFirst().get() throws NoSuchElementException if the click did not add a
        // GoodsFragment.
        tab = (GoodsFragment) main().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GoodsFragment).findFirst().get();
        idleUntil(shown);
        // Emptying the queue makes the first started() call in a test return what that test's own
        // click opened.
        shadowOf(main()).clearNextStartedActivities(); // the wallet tab's call for login
    }

    private MainActivity main() {
        return controller.get();
    }

    private boolean loaded() {
        // The test counts as loaded once the load-more state is 0, the icons are in and all seven
        // categories are present.
        return tab.loadMoreBean.getState() == 0 && tab.iconBeans != null && tab.categories.size() == 7;
    }

    private View row(Object bean) {
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        // The scroll comes first because findViewByPosition returns null for positions that are
        // not laid out. If the bean is absent, indexOf gives -1.
        list.scrollToPosition(tab.items.indexOf(bean));
        shadowOf(getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(tab.items.indexOf(bean));
    }

    private static String footer(RecyclerView list) {
        // The adapter's last position holds the footer. "?" stands in when it is not laid out, so
        // the equals checks in idleUntil keep waiting instead of throwing.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return footer == null ? "?" : text(footer, R.id.tv_info);
    }

    private String started() {
        Intent intent = shadowOf(main()).getNextStartedActivity();
        // For an activity in the app package, the short class name looks like
        // ".ui.activity.JDActivity", so the result is "JDActivity" plus the url_key extra, or the
        // bundle_url extra when url_key is missing. With no started activity the result is null.
        return intent == null ? null : intent.getComponent().getShortClassName().replace(".ui.activity.", "") + " "
                + (intent.hasExtra("url_key") ? intent.getStringExtra("url_key") : intent.getStringExtra("bundle_url"));
    }

    @Test
    public void goodsTabShowsTheServersRowsAndPagesOn() throws Exception {
        openGoodsTab(this::loaded);
        ViewPager banner = row(tab.items.get(0)).findViewById(R.id.view_pager);
        idleUntil(() -> banner.getAdapter().getCount() == 3);
        Set<String> opened = new HashSet<>();
        // The banner's children are clicked in whatever order the pager holds them. The results go
        // into a set, so the check does not depend on page order.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            opened.add(started());
        }
        assertTrue(opened.contains("TaobaoActivity https://s.click.taobao.com/summer"));
        assertTrue(opened.contains("AccountActivity http://www.company.example/Public/app/invite.html"));
        assertEquals("女装", text(row(tab.categories.get(0)), R.id.tv_title));
        View goods = row(tab.goodsItems.get(0));
        assertEquals("碎花雪纺连衣裙", text(goods, R.id.tv_goods_name));
        assertEquals("¥79.0", text(goods, R.id.tv_goods_price)); // after the coupon

        RecyclerView list = tab.getView().findViewById(R.id.rv);
        list.smoothScrollToPosition(tab.items.size() - 1);
        // Scrolling to the end loads the next page, which takes the goods from 10 to 20. The
        // go-top button is visible at that depth.
        idleUntil(() -> tab.goodsItems.size() == 20);
        View goTop = tab.getView().findViewById(R.id.img_go_top);
        assertEquals(View.VISIBLE, goTop.getVisibility());
        goTop.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, goTop.getVisibility());

        tab.onRefresh(); // what the RefreshView calls on a pull
        // A refresh drops back to the first page of 10 goods.
        idleUntil(() -> tab.goodsItems.size() == 10);
        StubServer.stop();
        // With the server stopped, loading the next page fails and the footer shows the retry
        // text.
        list.smoothScrollToPosition(tab.items.size() - 1);
        idleUntil(() -> footer(list).equals("加载失败，点击重试"));
        StubServer.start();
        // Tapping the footer row retries the next page.
        row(tab.loadMoreBean).performClick();
        idleUntil(() -> tab.goodsItems.size() == 20);
    }

    @Test
    public void platformTilesOpenPanelsWhoseIconsOpenThePlatformsPages() throws Exception {
        openGoodsTab(this::loaded);
        // Tile 1 opens its panel at position 4 of the list, which panel() checks. A second tap
        // removes the panel.
        row(tab.items.get(1)).performClick();
        assertEquals("我的淘宝,购物车,收藏夹,足迹", panel());
        row(tab.items.get(1)).performClick();
        assertFalse(tab.items.contains(tab.shopMoreBean));

        // Tile 3 opens the other platform's panel. Its first icon only shows a toast until
        // setLoggedIn(true).
        row(tab.items.get(3)).performClick();
        cell(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("京东授权失败，请重试", ShadowToast.getTextOfLatestToast());
        KeplerApiManager.setLoggedIn(true);
        cell(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("JDActivity https://home.m.jd.com/myJd/newhome.action", started());
        cell(1).performClick();
        assertEquals("JDActivity https://p.m.jd.com/cart/cart.action", started());

        row(tab.items.get(1)).performClick();
        cell(0).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("淘宝授权失败~", ShadowToast.getTextOfLatestToast());
        LoginServiceImpl.setSession(new Session());
        cell(0).performClick();
        assertEquals("TaobaoActivity https://h5.m.taobao.com/mlapp/mytaobao.html", started());
    }

    private View cell(int i) {
        // The cells are the children of the panel row's ll_content, in display order.
        return ((ViewGroup) row(tab.shopMoreBean).findViewById(R.id.ll_content)).getChildAt(i);
    }

    private String panel() {
        // The panel must sit right after the tiles, at index 4, or the row it reads is the wrong
        // one.
        assertEquals(4, tab.items.indexOf(tab.shopMoreBean));
        String titles = "";
        // The titles of the first four cells are joined with commas.
        for (int i = 0; i < 4; i++) titles += (i == 0 ? "" : ",") + text(cell(i), R.id.tv_category);
        return titles;
    }

    /** No icons cached or loaded: a tile shows the loading dialog and fetches them; a failed fetch closes it. */
    @Test
    public void tileWithoutIconsFetchesThemBehindTheLoadingDialog() throws Exception {
        // The server is stopped before the tab opens, so the first loads fail (load-more state 2)
        // and no icons arrive.
        StubServer.stop();
        openGoodsTab(() -> tab.loadMoreBean.getState() == 2);
        View tile = row(tab.items.get(1));
        tile.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("正在拉取信息，稍候再试哦~", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tab.items.contains(tab.shopMoreBean));

        StubServer.start();
        tile.performClick();
        // Once the server is back, the tile's tap fetches the icons; the test waits until they are
        // set and the dialog has closed.
        idleUntil(() -> tab.iconBeans != null && !ShadowDialog.getLatestDialog().isShowing());
        // The fetched icons are also stored in Prefs under "goods_more".
        assertTrue(Prefs.getString("goods_more", "").contains("我的京东"));
        tile.performClick();
        assertEquals("我的淘宝,购物车,收藏夹,足迹", panel());
    }

    @Test
    public void copiedTextShowsInTheSearchRowWhoseButtonsSearchIt() throws Exception {
        openGoodsTab(this::loaded);
        ClipboardManager clipboard = (ClipboardManager) main().getSystemService(Context.CLIPBOARD_SERVICE);
        int[] buttons = {R.id.tv_search_tb, R.id.tv_search_jd, R.id.img_close};
        String[] opened = {"TaobaoActivity https://ai.taobao.com/search/index.htm?key=%E8%A3%99+%E5%AD%90&pid=YOUR_TAOKE_PID",
                "JDActivity https://so.m.jd.com/ware/search.action?keyword=%E8%A3%99+%E5%AD%90", null}; // 裙 子
        for (int i = 0; i < 3; i++) {
            // The clip is set again on each pass because the buttons clear it, as the final check
            // shows. The pause and resume are what make the tab show the copied text.
            clipboard.setPrimaryClip(ClipData.newPlainText("", "裙 子"));
            controller.pause().resume();
            View search = row(tab.searchBean);
            assertEquals(View.VISIBLE, search.findViewById(R.id.re_pop).getVisibility());
            assertEquals("裙 子", text(search, R.id.tv_search_content));
            search.findViewById(buttons[i]).performClick();
            // The close button opens nothing, so its expected entry is null.
            assertEquals(opened[i], started());
            assertEquals(View.GONE, row(tab.searchBean).findViewById(R.id.re_pop).getVisibility());
        }
        assertEquals("", clipboard.getText().toString());
        row(tab.searchBean).findViewById(R.id.tv_search).performClick();
        // The plain search button starts SearchTaobaoActivity with neither extra, so started()
        // ends in "null".
        assertEquals("SearchTaobaoActivity null", started());
    }

    /** The tab's row and the catalogue's grid cell, each bound to an item and then to one with no coupon. */
    @Test
    public void goodsRowAndCellReboundToAnItemWithoutCouponShowNoPricesOfTheItemBefore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson parses this JSON leniently, so single quotes and unquoted names are accepted.
        GoodsItemBean priced = new Gson().fromJson("{name:'裙',reservePrice:'129.00',zkFinalPrice:'89.00',couponsPrice:'10'}", GoodsItemBean.class);
        GoodsItemBean noCoupon = new Gson().fromJson("{name:'裤',reservePrice:'99.00',zkFinalPrice:'69.00',couponsPrice:''}", GoodsItemBean.class);
        GoodsItemHolder row = new GoodsItemHolder(LayoutInflater.from(host).inflate(R.layout.item_goods, null));
        GoodsGridHolder cell = new GoodsGridHolder(LayoutInflater.from(host).inflate(R.layout.jd_item, null));
        row.bindData(priced);
        cell.bindData(priced);
        // The price after the coupon is the discounted price minus the coupon, 89.00 − 10 = 79.0,
        // and both views show it. The row also shows the reserve price 129.00 unchanged.
        assertEquals("¥79.0 ¥129.00 ¥79.0", text(row.itemView, R.id.tv_goods_price) + " " + text(row.itemView, R.id.original_price) + " " + text(cell.itemView, R.id.tv_now_price));
        // The same holders are bound again, as a recycled view would be. Every price field must
        // come out empty rather than keep the first item's values.
        row.bindData(noCoupon);
        cell.bindData(noCoupon);
        assertEquals("", text(row.itemView, R.id.tv_goods_price) + text(row.itemView, R.id.original_price) + text(row.itemView, R.id.reduce_price));
        assertEquals("", text(cell.itemView, R.id.tv_now_price));
    }

    @Test
    public void categoryTileOpensItsGoodsInAGridWithRetry() throws Exception {
        openGoodsTab(this::loaded);
        row(tab.categories.get(1)).performClick();
        // The detail activity is built from the intent that the category tile started.
        CategoryDetailActivity detail = Robolectric.buildActivity(CategoryDetailActivity.class,
                shadowOf(main()).getNextStartedActivity()).setup().get();
        RecyclerView grid = detail.findViewById(R.id.recycler_view);
        // Four goods plus the footer row.
        idleUntil(() -> grid.getAdapter().getItemCount() == 4 + 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("男装", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("商务休闲衬衫", text(grid.getChildAt(0), R.id.tv_title));
        // The first two cells share a top edge, so the grid lays out two per row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop()); // two per row

        StubServer.stop();
        detail.onRefresh(); // what the RefreshView calls on a pull
        grid.scrollToPosition(4);
        idleUntil(() -> footer(grid).equals("加载失败，点击重试"));
        StubServer.start();
        // Position 4 is the footer; tapping it retries, and its text empties once the load
        // succeeds.
        grid.getLayoutManager().findViewByPosition(4).performClick();
        idleUntil(() -> footer(grid).isEmpty());
    }

    @Test
    public void goodsRowTapOpensTheItemInTaobaoWithTheUsersPid() throws Exception {
        // A signed-in user is needed because the item is opened with that user's pid.
        signIn("erin");
        openGoodsTab(this::loaded);
        row(tab.goodsItems.get(0)).performClick();
        // The loading dialog shows until the item is handed to AlibcTrade, and then closes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runUntil(() -> "https://item.taobao.com/item.htm?id=5210001".equals(AlibcTrade.getLastUrl()));
        assertTrue(AlibcTrade.getLastPid().startsWith("mm_"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
