/*
 * Withdrawal history screen that shows pages of TakeCashBean records from TakeCashPresenter in a
 * RecyclerView. The last entry is always one shared LoadMoreBean footer. Scrolling to the end and
 * the footer's retry both reach onLoadMore, which requests the current page unless the footer says
 * a request is already running. Results return through onCashListLoaded and onLoadFailed, which
 * set the footer state and advance page only after a non-empty page.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.TakeCashBean;
import com.wo.zhuan.mvp.TakeCashListPresenter;
import com.wo.zhuan.presenter.TakeCashPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.TakeCashBinder;
import com.wo.zhuan.ui.view.TakeCashView;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class TakeCashListActivity extends TopBarActivity<TakeCashListPresenter> implements TakeCashView, ScrollCallback, Reloadable {
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * A raw list, because it mixes records with the footer. The adapter reads it directly, so
     * every change needs a notify call.
     */
    private final List items = new ArrayList();
    private final LoadMoreBean loadMoreItem = new LoadMoreBean();
    /**
     * The next page to request. It starts at 1 and only advances after a page returns records.
     */
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, TakeCashListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_take_cash_history);
        initViews();
        initData();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "提现历史记录"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter = new MultiTypeAdapter(items);
        adapter.register(TakeCashBean.class, new TakeCashBinder());
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        items.add(loadMoreItem);
        // State 3 is set before every request, and onLoadMore will not start another request while
        // it holds.
        loadMoreItem.setState(3);
        adapter.notifyDataSetChanged();

        presenter = new TakeCashPresenter(this);
        presenter.loadTakeCashPage(page);
    }

    @Override
    public void onCashListLoaded(List<TakeCashBean> cashBeen) {
        showContentView();
        // An empty result leaves page unchanged and gives the footer state 1. A later scroll
        // therefore asks for the same page again.
        if (null == cashBeen || cashBeen.size() <= 0) {
            if (page == 1) { // 首次请求
                showEmptyView("暂无提现记录");
            }
            loadMoreItem.setState(1);
            // The footer is always the last entry, so size - 1 addresses it. The non-null payload
            // asks for a partial rebind.
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {
            if (page == 1) {
                // On page 1, clearing also drops the footer added in initData. Both branches
                // therefore add it back below.
                items.clear();
            } else {
                items.remove(loadMoreItem);
            }
            items.addAll(cashBeen);

            loadMoreItem.setState(0);
            items.add(loadMoreItem);

            adapter.notifyDataSetChanged();
            // Example: page 1 returns 10 records, so items becomes 10 records plus the footer and
            // the next request asks for page 2.
            page++;
        }
    }


    @Override
    public void onLoadFailed(String errInfo) {
        // Only a failed first page replaces the screen with the error. Later failures just give
        // the footer state 2, and onRetry can then ask for the same page again.
        if (page == 1) {
            showEmptyView(errInfo);
        }
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
    }

    @Override
    public void onLoadMore() {
        // This guard is what stops overlapping requests while the footer holds state 3.
        if (loadMoreItem.getState() != 3) {
            loadMoreItem.setState(3);
            adapter.notifyItemChanged(items.size() - 1, "");
            presenter.loadTakeCashPage(page);
        }
    }

    @Override
    public void onTopChanged(boolean top) {

    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRetry() {
        onLoadMore();
    }
}
