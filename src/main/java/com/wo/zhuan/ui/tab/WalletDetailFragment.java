/*
 * Shows a paged income list for one wallet type in a RecyclerView, with a shared LoadMoreBean
 * footer always last. Nothing is built until both the view exists and the page first becomes
 * visible. Pages are requested by number starting at 1, and load-more, retry and pull-to-refresh
 * all go through requestPage. showIncome either replaces the list for page 1 or inserts rows
 * before the footer, and advances the page only after a non-empty result.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.adapter.IncomeBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.model.beans.res.IncomeBean;
import com.wo.zhuan.mvp.WalletDetailPresenter;
import com.wo.zhuan.presenter.WalletPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.view.WithdrawRecordView;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WalletDetailFragment extends BaseFragment<WalletDetailPresenter>
        implements WithdrawRecordView, Reloadable, ScrollCallback, RefreshListener {
    private static final String TITLE_KEY = "bundle_title";
    private static final String STATUS_KEY = "bundle_status";
    private static final String TYPE_KEY = "bundle_type";
    private boolean loaded;
    private boolean dataReady;
    private String title;
    private String type;
    /**
     * Holds the status passed to setParams; in this class it is used only for saving state and for
     * logging.
     */
    private int position;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RefreshView refreshView;
    private final String TAG = "WalletDetailFragment";
    /**
     * Next page to request; onRefresh resets it to 1, and only a non-empty result advances it.
     */
    private int page = 1;
    private final List incomeItems = new ArrayList();
    // footer state: 0 loaded, 1 no data, 2 error, 3 loading
    private final LoadMoreBean loadMoreItem = new LoadMoreBean();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        if (!dataReady) {
            dataReady = true;
            tryLoad();
        }
    }

    @Override
    public View createCustomView() {
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    /**
     * status is stored as position, and type is passed unchanged to loadWalletDetail.
     */
    public void setParams(int status, String title,  String type) {
        this.title = title;
        this.position = status;
        this.type = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TITLE_KEY, title);
        outState.putInt(STATUS_KEY, position);
        outState.putString(TYPE_KEY, type);
        super.onSaveInstanceState(outState);
    }

    private void restoreState(Bundle bundle) {
        // Keeps the values from setParams when no status was saved.
        if (bundle == null || bundle.getInt(STATUS_KEY, -1) == -1) return;
        position = bundle.getInt(STATUS_KEY);
        title = bundle.getString(TITLE_KEY);
        type = bundle.getString(TYPE_KEY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.log(TAG, "setUserVisibleHint....." + position + "...." + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Like dataReady in initViews, loaded only goes from false to true, so the list is built
        // once, when both flags are set.
        if (isVisibleToUser && !loaded) {
            loaded = true;
            tryLoad();
        }
    }

    private void tryLoad() {
        if (loaded && dataReady) {
            initAndLoad();
        }
    }

    public String getTitle() {
        return title;
    }

    private void initAndLoad() {
        initViews();
        initList();
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        adapter = new MultiTypeAdapter(incomeItems);
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        adapter.register(IncomeBean.class, new IncomeBinder());
        recyclerView.setAdapter(adapter);
        refreshView = rootView.findViewById(R.id.swipe_refresh);
        refreshView.setOnRefreshListener(this);
    }

    private void initList() {
        // The presenter and the footer are set up before the first request, because requestPage
        // notifies the footer's position and calls the presenter.
        presenter = new WalletPresenter(this);
        incomeItems.add(loadMoreItem);
        requestPage();
    }

    private void requestPage() {
        loadMoreItem.setState(3);
        // The footer is the last item, so its position is size - 1.
        adapter.notifyItemChanged(incomeItems.size() - 1, "");
        presenter.loadWalletDetail(page, type);
    }


    @Override
    public void onLoadMore() {
        // Skips load-more while a pull-to-refresh or another page request is running.
        if (!refreshView.isRefreshing()
                && loadMoreItem.getState() != 3) requestPage();
    }

    @Override
    public void showIncome(List<IncomeBean> list) {
        if (list != null && list.size() > 0) {
            if (page == 1) {
                incomeItems.clear();
                // Page 1 replaces everything, including the rows shown before a refresh.
                incomeItems.addAll(0, list);
                incomeItems.add(loadMoreItem);
                loadMoreItem.setState(0);
                adapter.notifyDataSetChanged();
            } else {
                // Inserts before the footer: with 10 rows plus the footer (size 11) and 5 new
                // rows, size becomes 16 and the range starts at 16 - 1 - 5 = 10 for 5 items, which
                // leaves the footer at 15.
                incomeItems.addAll(incomeItems.size() - 1, list);
                loadMoreItem.setState(0);
                adapter.notifyItemRangeInserted(incomeItems.size() - 1 - list.size(), list.size());
            }
            // Only a non-empty result moves to the next page, so after an empty or failed page the
            // same number is requested again.
            page++;
        } else{
            // An empty page leaves the rows as they are and marks the footer as having no more
            // data.
            loadMoreItem.setState(1);
            adapter.notifyItemChanged(incomeItems.size() - 1, "");
        }
        refreshView.setRefreshing(false);
    }

    @Override
    public void showLoadError(String info) {
        // page is unchanged, so onRetry asks for the same page again.
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(incomeItems.size() - 1, "");
        refreshView.setRefreshing(false);
    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }

    @Override
    public void onRetry() {
        requestPage();
    }

    @Override
    public void onTopChanged(boolean top) {
        // Pull-to-refresh is allowed only while the list is at the top.
        refreshView.setEnabled(top);
    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRefresh() {
        // A refresh during a running request is ignored; otherwise it restarts from page 1, and
        // the old rows stay until that result replaces them.
        if (loadMoreItem.getState() != 3) {
            page = 1;
            requestPage();
        }
    }
}
