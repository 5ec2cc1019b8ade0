/*
 * Shows paged goods results for one keyword in a two-column grid with pull-to-refresh and
 * load-more. items holds the goods followed by a single LoadMoreBean footer that stays last.
 * requestPage asks the presenter for the current page. showGoodsList either replaces the list on
 * page 1 or inserts the new goods before the footer, then advances page. The footer's state number
 * tracks each request, and onLoadMore, onRetry and onRefresh all lead to requestPage.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.model.beans.res.GoodsListResponse;
import com.wo.zhuan.f.a.adapter.GoodsGridBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.GoodsListView;
import com.wo.zhuan.mvp.GoodsQueryPresenter;
import com.wo.zhuan.presenter.ProductListPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.AppInitializer;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SearchWozhuanActivity extends TopBarActivity<GoodsQueryPresenter> implements GoodsListView
        , Reloadable, ScrollCallback, RefreshListener, View.OnClickListener {

    private RecyclerView recyclerView;

    private RefreshView refreshView;

    private MultiTypeAdapter adapter;

    public static final String KEY_WORD_EXTRA = "key_word";

    static final int SPAN_COUNT = 2;

    private String keyWord;

    private final GoodsQueryBean queryBean = new GoodsQueryBean();

    private final LoadMoreBean loadMoreBean = new LoadMoreBean();

    private int pendingCount;

    /**
     * Raw list shared with the adapter and GoodsSpanSizeLookup. It should hold only GoodsItemBean
     * and LoadMoreBean, the two registered types, with the footer kept last.
     */
    final List items = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty response.
     */
    private int page = 1;

    public static void start(Context context, String keyWord) {
        Intent intent = new Intent(context, SearchWozhuanActivity.class);
        intent.putExtra(KEY_WORD_EXTRA, keyWord);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_search_zhuan_detail);
        // Needs the keyword extra that start() puts in; the keyword drives the query, the title
        // and the two outside search buttons.
        keyWord = getIntent().getExtras().getString(KEY_WORD_EXTRA);
        queryBean.setKeyword(keyWord);
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, keyWord));
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshView = (RefreshView) findViewById(R.id.swipe_refresh);
        findViewById(R.id.search_tabao).setOnClickListener(this);
        findViewById(R.id.search_jd).setOnClickListener(this);

        refreshView.setOnRefreshListener(this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new GoodsSpanSizeLookup(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MultiTypeAdapter(items);
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        adapter.register(GoodsItemBean.class, new GoodsGridBinder());
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The footer goes in before the first request so that requestPage's notifyItemChanged on
        // the last index has a row to refresh. The presenter must exist before requestPage calls
        // it.
        items.add(loadMoreBean);
        presenter = new ProductListPresenter(this);
        requestPage();
    }


    private void requestPage() {
        queryBean.setPage(page);
        // State 3 marks a request in flight, and onLoadMore refuses to start another while it
        // holds. Only the last row, the footer, is refreshed.
        loadMoreBean.setState(3);
        adapter.notifyItemChanged(items.size() - 1, "");
        presenter.queryGoods(queryBean);
    }

    @Override
    public void showGoodsList(GoodsListResponse goodsListResponse) {

        // Null, missing or empty results set the footer to 1 and leave page and any existing items
        // unchanged.
        if (goodsListResponse == null
                || goodsListResponse.getList() == null
                || goodsListResponse.getList().size() == 0) {
            loadMoreBean.setState(1);
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {
            loadMoreBean.setState(0);
            if (page == 1) {
                // Clearing before assignPositions makes numbering restart at 0, since no goods
                // item is left to continue from.
                items.clear();
                items.addAll(assignPositions(goodsListResponse.getList()));
                items.add(loadMoreBean);
                adapter.notifyDataSetChanged();
            } else {
                // New goods go just before the footer, so only that range is announced to the
                // adapter.
                int insertPo = items.indexOf(loadMoreBean);
                items.addAll(insertPo, assignPositions(goodsListResponse.getList()));
                adapter.notifyItemRangeInserted(insertPo, goodsListResponse.getList().size());
            }
            page++;

        }
        refreshView.setRefreshing(false);

        // Only the footer left means there are no goods at all, so the grid is swapped for the
        // empty view.
        if (items.size() == 1) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }
    }

    // Numbers the new goods on from the last goods item already in the list
    private List<GoodsItemBean> assignPositions(List<GoodsItemBean> list) {
        // items.size() - 2 is the last goods item because the footer is last. With 20 goods
        // positioned 0 to 19, a page of 10 becomes 20 to 29; with no goods, numbering starts at 0.
        int lastPosition = -1;
        final List<GoodsItemBean> positionedItems = new ArrayList<>();
        if (items.size() > 1 && items.get(items.size() - 2) instanceof GoodsItemBean) {
            GoodsItemBean lastGoodsItem = (GoodsItemBean)items.get(items.size() - 2);
            lastPosition = lastGoodsItem.getPosition();
        }

        for (int i = 0; i < list.size(); i++) {
            GoodsItemBean goodsItem = list.get(i);
            goodsItem.setPosition(i + lastPosition + 1);
            positionedItems.add(goodsItem);
        }
        return positionedItems;
    }

    @Override
    public void showGoodsListError(String info) {
        // An error sets the footer to 2 and keeps page, so a retry asks for the same page again.
        loadMoreBean.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
        refreshView.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        requestPage();
    }

    @Override
    public void onLoadMore() {
        // Skips while a pull-to-refresh is running or a request is still in flight, so scrolling
        // cannot send duplicate requests for one page.
        if (refreshView.isRefreshing() || loadMoreBean.getState() == 3) {
            return;
        }
        requestPage();
    }

    @Override
    public void onTopChanged(boolean top) {
        refreshView.setEnabled(top);
    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes showGoodsList replace the list instead of appending.
        page = 1;
        requestPage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_tabao:
                AliUtils.openSearch(this, keyWord);
                break;
            case R.id.search_jd:
                AppInitializer.openJdSearch(this, keyWord);
                break;
        }
    }
}
