/*
 * Shows the goods of one category, chosen by the id and title extras, in a two-column grid that is
 * filled page by page from the presenter. The list items holds the goods and then one LoadMoreBean
 * footer. loadPage marks the footer and calls presenter.queryGoods for the current page. The view
 * callbacks showGoodsList and showGoodsListError then update the footer and the list. Scrolling
 * near the end (onLoadMore), retry (onRetry) and pull-to-refresh (onRefresh) all go through
 * loadPage, and page moves forward only after a non-empty result.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.model.beans.res.GoodsListResponse;
import com.wo.zhuan.mvp.GoodsQueryPresenter;
import com.wo.zhuan.presenter.ProductListPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.view.GoodsListView;
import com.wo.zhuan.f.a.adapter.GoodsGridBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class CategoryDetailActivity extends TopBarActivity<GoodsQueryPresenter> implements GoodsListView,
        Reloadable, ScrollCallback, RefreshListener {

    public static final String EXTRA_CATEGORY_ID = "category_id";
    public static final String EXTRA_CATEGORY_TITLE = "category_title";
    /**
     * Column count for the GridLayoutManager built in initViews.
     */
    static final int SPAN_COUNT = 2;

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * One request object is reused for every page: onCreate sets the category id once, and
     * loadPage writes the page number before each query.
     */
    private final GoodsQueryBean queryBean = new GoodsQueryBean();
    private int pageSize;
    private RefreshView refreshView;
    /**
     * The single footer row. loadPage, showGoodsList and showGoodsListError set its state, and
     * onLoadMore reads that state to hold back overlapping requests.
     */
    private final LoadMoreBean loadMoreItem = new LoadMoreBean();
    /**
     * Backing list handed to the MultiTypeAdapter, so each change to it here is followed by a
     * notify call on the adapter.
     */
    final List items = new ArrayList();
    /**
     * Next page to request, starting at 1. Only showGoodsList moves it forward, after a non-empty
     * result, and onRefresh sets it back to 1.
     */
    private int page = 1;

    /**
     * Puts the category id and title into the extras that onCreate reads back.
     */
    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra(EXTRA_CATEGORY_ID, id);
        intent.putExtra(EXTRA_CATEGORY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews looks up the recycler and refresh views.
        inflateDetailView(R.layout.activity_category_detail);
        // Precondition: the intent carries extras, as start provides; with no extras, bundle is
        // null and getInt throws.
        Bundle bundle = getIntent().getExtras();
        queryBean.setBid(bundle.getInt(EXTRA_CATEGORY_ID));
        applyTopBarSetting(TopBarSetting.createTitledWhite(this,
                bundle.getString(EXTRA_CATEGORY_TITLE)));
        initViews();
        initData();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        refreshView = findViewById(R.id.swipe_refresh);
        refreshView.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(new CategoryDetailSpanSizeLookup(this));
        // The scroll listener gets the same layout manager the RecyclerView uses, so both read
        // positions from one source.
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
        // The footer goes in before the first request, so loadPage's notifyItemChanged on the last
        // index has a row to update.
        items.add(loadMoreItem);
        // The presenter is created after initViews because loadPage, called next, already uses the
        // adapter.
        presenter = new ProductListPresenter(this);
        loadPage();
    }

    private void loadPage() {
        queryBean.setPage(page);
        // Sets the footer to state 3 and rebinds only the last row, the footer. A non-null payload
        // such as "" lets RecyclerView do a partial bind instead of a full rebind.
        loadMoreItem.setState(3);
        adapter.notifyItemChanged(items.size() - 1, "");
        presenter.queryGoods(queryBean);
    }

    @Override
    public void showGoodsList(GoodsListResponse goodsListResponse) {
        // A null response, a null list or an empty list are all handled alike: the footer goes to
        // state 1 and page stays as it is, so the next load asks for the same page.
        if (goodsListResponse == null || goodsListResponse.getList() == null ||
                goodsListResponse.getList().size() == 0) {
            loadMoreItem.setState(1);
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {
            loadMoreItem.setState(0);
            // Page 1 (first load or refresh) replaces everything. items is cleared before
            // assignPositions runs, so numbering restarts at 0, and the footer is added back as
            // the last row.
            if (page == 1) {
                items.clear();
                items.addAll(assignPositions(goodsListResponse.getList()));
                items.add(loadMoreItem);
                adapter.notifyDataSetChanged();
            } else {
                // Later pages go in just before the footer. Example: with 20 goods the footer is
                // at index 20, so a page of 20 fills 20..39 and the footer moves to 40.
                int insertPo = items.indexOf(loadMoreItem);
                items.addAll(insertPo, assignPositions(goodsListResponse.getList()));
                adapter.notifyItemRangeInserted(insertPo, goodsListResponse.getList().size());
            }
            page++;
        }
        // Stops any pull-to-refresh spinner whether or not data came back.
        refreshView.setRefreshing(false);
    }

    /**
     * Numbers new items so they continue from the last goods item before the footer. If that item
     * is at 19, a list of 20 gets 20..39. With no prior goods, lastPosition stays -1 and they get
     * 0..19. On page 1, items was already cleared, so numbering restarts at 0.
     */
    private List<GoodsItemBean> assignPositions(List<GoodsItemBean> list) {
        int lastPosition = -1;
        List<GoodsItemBean> positionedItems = new ArrayList<>();
        if (items.size() > 1) {
            if (items.get(items.size() - 2) instanceof GoodsItemBean) {
                GoodsItemBean lastGoodsItem = (GoodsItemBean) items.get(items.size() - 2);
                lastPosition = lastGoodsItem.getPosition();
            }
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
        // On failure page is left unchanged, so onRetry asks for the same page again.
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
        refreshView.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        loadPage();
    }

    @Override
    public void onLoadMore() {
        // Skips while a pull-to-refresh is running or while the footer is still in the state 3
        // that loadPage set, so repeated scroll events don't send duplicate requests.
        if (!refreshView.isRefreshing() && loadMoreItem.getState() != 3) {
            loadPage();
        }
    }

    @Override
    public void onTopChanged(boolean top) {
        // Pull-to-refresh is enabled only while onTopChanged reports that the list is at its top.
        refreshView.setEnabled(top);
    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, and showGoodsList then replaces the whole list.
        page = 1;
        loadPage();
    }
}
