/*
 * Pages a list of apprentices into a RecyclerView. initData shows only the footer in state 3 and
 * asks ApprenticesPresenter for page 1. showApprentices or showApprenticeError then rebuild the
 * rows and set the footer: state 0 after a filled page, 1 after an empty one and 2 after an error.
 * onLoadMore, and onRetry through it, request the current page again unless the footer is already
 * in state 3.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.adapter.ApprenticeBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.model.beans.res.MyApprentice;
import com.wo.zhuan.model.beans.res.MyApprenticesResponse;
import com.wo.zhuan.presenter.ApprenticesPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.ApprenticeView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * My apprentices: a table with a header row (a MyApprentice with no username), one row per
 * apprentice, loaded page by page, and the load-more footer.
 */
public class ApprenticeActivity extends TopBarActivity<ApprenticesPresenter> implements ApprenticeView, ScrollCallback, Reloadable {
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * The header, the apprentice rows, then loadMoreItem, always last.
     */
    private final List items = new ArrayList();
    private final LoadMoreBean loadMoreItem = new LoadMoreBean();
    /**
     * Next page to request; advances only after a non-empty page arrives.
     */
    private int page = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, ApprenticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_apprentice);
        initViews();
        initData();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "我的徒弟"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter = new MultiTypeAdapter(items);
        adapter.register(MyApprentice.class, new ApprenticeBinder());
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        // The footer's error listener is this activity, in its Reloadable role.
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Before any reply, items holds only the footer in state 3, so onLoadMore ignores calls
        // until page 1 answers.
        items.add(loadMoreItem);
        loadMoreItem.setState(3);
        adapter.notifyDataSetChanged();

        presenter = new ApprenticesPresenter(this);
        presenter.loadApprentices(page);
    }

    @Override
    public void showApprentices(MyApprenticesResponse data) {
        // The content view is shown for every reply; an empty first page then switches to the
        // empty view.
        showContentView();
        // A null response or a null list is treated the same as an empty page.
        List<MyApprentice> apprentices = data == null ? null : data.getList();
        if (apprentices == null || apprentices.isEmpty()) {
            // An empty first page shows the empty view; on any page the footer moves to state 1.
            if (page == 1) {
                showEmptyView("暂无徒弟");
            }
            loadMoreItem.setState(1);
            // The footer is always last, so size - 1 is its position; the non-null "" payload
            // makes the adapter do a partial rebind of that row.
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {
            // The first page replaces everything: clear() also drops the footer, and a blank
            // MyApprentice is put first.
            if (page == 1) {
                items.clear();
                items.add(new MyApprentice());
            } else {
                // Later pages take the footer out so the new rows land before it and it can be
                // added back last.
                items.remove(loadMoreItem);
            }
            items.addAll(apprentices);
            loadMoreItem.setState(0);
            items.add(loadMoreItem);
            adapter.notifyDataSetChanged();
            // For example, page 1 with 10 rows sets page to 2; a later empty or failed reply keeps
            // it at 2, so the next onLoadMore asks for page 2 again.
            page++;
        }
    }

    @Override
    public void showApprenticeError(String message) {
        // page is still 1 only while no page has loaded, so only a first-page error replaces the
        // content with the message; later errors only set the footer to state 2.
        if (page == 1) {
            showEmptyView(message);
        }
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
    }

    @Override
    public void onLoadMore() {
        // State 3 means a request is in flight.
        if (loadMoreItem.getState() != 3) {
            loadMoreItem.setState(3);
            adapter.notifyItemChanged(items.size() - 1, "");
            // The page sent is the one not yet loaded, or the one that last failed or came back
            // empty.
            presenter.loadApprentices(page);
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
        // Retry goes through the same guard, so it does nothing while the footer is in state 3.
        onLoadMore();
    }
}
