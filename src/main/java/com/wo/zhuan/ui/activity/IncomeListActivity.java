/*
 * Shows the user's income records as an endlessly paged list with a load-more footer row. onCreate
 * inflates the layout, initViews wires the adapter, binders and scroll listener, and only then
 * initPresenter adds the footer and requests page 1. Each request goes through loadNextPage, which
 * marks the footer busy and asks the presenter; the presenter answers with onIncomeLoaded or
 * onLoadError. The footer's state, the page counter and the items list are shared across these
 * callbacks. Scroll-triggered loading and the footer's retry both reuse the same guarded path.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.adapter.IncomeBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.mvp.IncomePresenter;
import com.wo.zhuan.model.beans.res.IncomeBean;
import com.wo.zhuan.presenter.IncomePresenterImpl;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.IncomeView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

public class IncomeListActivity extends TopBarActivity<IncomePresenter> implements IncomeView, ScrollCallback, Reloadable {

    private RecyclerView recyclerView;
    private me.drakeet.multitype.MultiTypeAdapter adapter;
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty result, so failures
     * and empty answers re-request the same page.
     */
    private int page = 1;
    private final List items = new ArrayList();
    /**
     * Kept as the last element of items, so items.size() - 1 is always its adapter position.
     */
    private final LoadMoreBean loadMoreItem = new LoadMoreBean();


    public static void start(Context context) {
        context.startActivity(new Intent(context, IncomeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_income_list);
        initViews();

        //需要在initViews 执行之后
        initPresenter();
    }

    private void initViews() {
        applyTopBarSetting(TopBarSetting.createTitledWhite(this, "我的收益记录"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        // The footer's error state calls back into onRetry on this activity.
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(IncomeBean.class, new IncomeBinder());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The listener gets this activity as its ScrollCallback, which is how onLoadMore gets
        // called.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        recyclerView.setAdapter(adapter);
    }

    private void initPresenter() {
        presenter = new IncomePresenterImpl(this);
        // The footer must exist before the first request, since loadNextPage notifies position
        // items.size() - 1, which would be -1 on an empty list.
        items.add(loadMoreItem);
        page = 1;
        loadNextPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadNextPage() {
        // state 3: a page is being loaded
        if (loadMoreItem.getState() != 3) {
            loadMoreItem.setState(3);
            // The empty payload rebinds only the footer row instead of the whole list.
            adapter.notifyItemChanged(items.size() - 1, "");
            presenter.loadIncomes(page);
        }
    }

    @Override
    public void onIncomeLoaded(List<IncomeBean> data) {
        showContentView();
        // Null and empty are treated the same; page stays unchanged, so any later retry asks for
        // this page again.
        if (data == null || data.size() == 0) {
            if (page == 1) {
                showEmptyView("你还有没有收益，签到立刻领取收益吧！");
            }
            // state 1: nothing more to load
            loadMoreItem.setState(1);
            adapter.notifyItemChanged(items.size() - 1, "");
        } else {

            if (page == 1) {
                // Clearing also drops the footer; it is re-added below. Example: a first response
                // of 10 beans gives items = 10 beans + footer and page = 2.
                items.clear();
            } else {
                // Later pages take the footer out so the new beans land before it, then put it
                // back at the end.
                items.remove(loadMoreItem);
            }
            items.addAll(data);
            loadMoreItem.setState(0);
            items.add(loadMoreItem);
            adapter.notifyDataSetChanged();
            page++;
        }
    }

    @Override
    public void onLoadError(String msg) {
        // Only a first-page failure shows a message; later failures show only in the footer, where
        // retry asks for the same page.
        if (page == 1) {
            showMessage(msg);
        }
        // state 2: loading failed
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
    }

    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    @Override
    public void onTopChanged(boolean isTop) {

    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRetry() {
        loadNextPage();
    }



}
