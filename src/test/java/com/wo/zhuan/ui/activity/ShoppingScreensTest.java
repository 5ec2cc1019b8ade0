/*
 * Exercises the shopping search screens: the search entry, the catalogue results and the Taobao
 * home. The search-entry test keeps one ActivityController in the search field so that helpers can
 * pause and resume the screen, which makes it reload the history from SQLite. Keyword saves run on
 * another thread, so the helpers wait briefly and then idle until the history matches. A layout's
 * tags are read as one comma-joined string, or "hidden" when the layout is not visible, so a
 * single equality check covers order, content and visibility. The other tests check grid layout,
 * paging, the empty view and the intents the screens start.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.service.LauncherService;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The search entry (history in SQLite), the catalogue's results and the Taobao home. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingScreensTest extends ServerTestCase {

    /**
     * Only the first test sets this, and the helpers below read it, so they serve that test alone.
     */
    private ActivityController<SearchTaobaoActivity> search;

    private SearchTaobaoActivity entry() {
        return search.get();
    }

    /** Robolectric runs no service the app starts: LauncherService (the database's context) runs as the system would. */
    @Before
    public void runLauncherService() {
        // Starting the app queued LauncherService, and the assert fails if the next started
        // service is any other; create and startCommand then run it the way the system would.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LauncherService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(LauncherService.class, started).create().startCommand(0, 1);
    }

    private String tags(int id) {
        ViewGroup layout = entry().findViewById(id);
        // A hidden, empty layout reads exactly "hidden"; a visible one reads like "睡衣,裤", newest
        // first.
        String tags = layout.getVisibility() == View.VISIBLE ? "" : "hidden";
        // Each child's tag_name text is appended, with a comma before every tag but the first.
        for (int i = 0; i < layout.getChildCount(); i++) tags += (i == 0 ? "" : ",") + text(layout.getChildAt(i), R.id.tag_name);
        return tags;
    }

    /** Searches, then comes back to the screen, which reloads the history. */
    private Intent search(String keyword, String history) throws InterruptedException {
        type(entry(), R.id.et_content, keyword);
        entry().findViewById(R.id.tv_search).performClick();
        return back(history);
    }

    private Intent back(String history) throws InterruptedException {
        // The intent the search started is taken before the pause and resume below.
        Intent opened = shadowOf(entry()).getNextStartedActivity();
        Thread.sleep(300); // the keyword's save, on another thread, shares the one connection with the reload
        ViewGroup layout = entry().findViewById(R.id.fb_layout_history);
        // The current first child is remembered, so the wait passes only once the reload has
        // replaced the views, not on a stale list that may already match.
        View shown = layout.getChildAt(0);
        search.pause().resume();
        idleUntil(() -> layout.getChildAt(0) != shown && tags(R.id.fb_layout_history).equals(history));
        return opened;
    }

    private String switchTarget() {
        entry().findViewById(R.id.current_view).performClick();
        // One second of idle lets the switch's animation end; the search button's text then names
        // the new target.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return text(entry().getWindow().getDecorView(), R.id.tv_search);
    }

    @Test
    public void searchEntryKeepsHistoryNewestFirstAndSearchesTheChosenTarget() throws Exception {
        search = Robolectric.buildActivity(SearchTaobaoActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch's opening animation
        // The recommended tags arrive asynchronously, so the test waits for the full list.
        idleUntil(() -> tags(R.id.fb_layout_tuijian).equals("鞋子,垃圾袋,睡衣,连衣裙,化妆包,保温杯,耳机"));
        idleUntil(() -> tags(R.id.fb_layout_history).equals("hidden")); // no history yet, from the database
        assertEquals("搜我赚", text(entry().getWindow().getDecorView(), R.id.tv_search));

        // The default target is the app's own catalogue: SearchWozhuanActivity gets the keyword as
        // key_word, and the history then holds only "裤".
        Intent opened = search("裤", "裤");
        assertEquals(SearchWozhuanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("裤", opened.getStringExtra("key_word"));
        // Each tap moves the target one step: 搜我赚, then 搜淘宝, then 搜京东.
        assertEquals("搜淘宝", switchTarget());
        type(entry(), R.id.et_content, "睡衣");
        EditText field = entry().findViewById(R.id.et_content);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's key, as the layout declares it
        // The Taobao search URL carries the keyword URL-encoded as UTF-8, and the new keyword goes
        // in front of the history: "睡衣,裤".
        assertEquals("https://ai.taobao.com/search/index.htm?key=%E7%9D%A1%E8%A1%A3&pid=YOUR_TAOKE_PID",
                back("睡衣,裤").getStringExtra("url_key"));
        assertEquals("搜京东", switchTarget());
        String hint = "搜索商品名称或粘贴宝贝标题"; // an empty field searches the hint
        // The hint is searched as the keyword and is also saved to the front of the history.
        assertEquals("https://so.m.jd.com/ware/search.action?keyword=" + URLEncoder.encode(hint, "UTF-8"),
                search("", hint + ",睡衣,裤").getStringExtra("bundle_url"));
        ((ViewGroup) entry().findViewById(R.id.fb_layout_history)).getChildAt(2).performClick();
        // The tapped tag is the third one, 裤, and the history order afterwards is the same.
        assertTrue(back(hint + ",睡衣,裤").getStringExtra("bundle_url").endsWith("=%E8%A3%A4")); // keeps its place

        // The delete button hides the history at once.
        entry().findViewById(R.id.img_delete).performClick();
        idleUntil(() -> tags(R.id.fb_layout_history).equals("hidden"));
        // Pausing and resuming reloads from the database; the wait and idle let that background
        // read finish before the check.
        search.pause().resume();
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals("hidden", tags(R.id.fb_layout_history)); // cleared in the database too
    }

    @Test
    public void catalogueSearchShowsMatchingGoodsOrTheEmptyView() throws Exception {
        SearchWozhuanActivity results = Robolectric.buildActivity(SearchWozhuanActivity.class,
                new Intent().putExtra("key_word", "裤")).setup().get();
        RecyclerView grid = results.findViewById(R.id.recycler_view);
        // The adapter holds four matching goods plus one more item.
        idleUntil(() -> grid.getAdapter().getItemCount() == 4 + 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("高腰阔腿牛仔裤", text(grid.getChildAt(0), R.id.tv_title));
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop()); // two per row
        results.findViewById(R.id.search_tabao).performClick();
        // Both platform buttons pass the same keyword, URL-encoded, to the screen they start.
        assertTrue(shadowOf(results).getNextStartedActivity().getStringExtra("url_key").contains("?key=%E8%A3%A4&"));
        results.findViewById(R.id.search_jd).performClick();
        assertTrue(shadowOf(results).getNextStartedActivity().getStringExtra("bundle_url").endsWith("=%E8%A3%A4"));

        SearchWozhuanActivity none = Robolectric.buildActivity(SearchWozhuanActivity.class,
                new Intent().putExtra("key_word", "手机")).setup().get();
        // "手机" matches nothing, so the empty view shows and the grid is GONE.
        idleUntil(() -> none.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void taobaoHomeShowsSearchBarTabsAndTheLoadTasksPages() throws Exception {
        TaobaoHomeActivity home = Robolectric.buildActivity(TaobaoHomeActivity.class, // a platform tile's intent
                PlatformCategoryBean.getSome(RuntimeEnvironment.getApplication()).get(0).getIntent()).setup().get();
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        // page counts the loads done so far; by 2 the first page of goods is in.
        runUntil(() -> home.page == 2);
        // Three items come before the goods, then six goods, then one more item.
        assertEquals(3 + 6 + 1, grid.getAdapter().getItemCount());
        // The tab bar lives in the third item, position 2.
        TabLayout tabs = grid.getChildAt(2).findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals(grid.getChildAt(3).getTop(), grid.getChildAt(4).getTop()); // two goods per row

        // A one-element array lets the anonymous observer add to a count that starts at the rows
        // already shown.
        int[] told = {grid.getAdapter().getItemCount()}; // the rows the list has been told of
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        // Scrolling to the last item makes the screen load the next page: page becomes 3 and six
        // more goods are inserted, giving 3 + 12 + 1.
        grid.smoothScrollToPosition(home.items.size() - 1);
        runUntil(() -> home.page == 3);
        assertEquals(3 + 12 + 1, told[0]);
        grid.smoothScrollToPosition(3 + 12);
        // Goods sit at positions 3 to 14, so 3 + 11 is the last one loaded.
        runUntil(() -> grid.getLayoutManager().findViewByPosition(3 + 11) != null); // the page's rows show

        grid.scrollToPosition(0);
        runUntil(() -> grid.getLayoutManager().findViewByPosition(0) != null);
        // Item 0 is the search bar, and tapping it opens SearchTaobaoActivity.
        grid.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals(SearchTaobaoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
