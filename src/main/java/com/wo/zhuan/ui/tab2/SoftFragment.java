/*
 * Shows a paged list of SoftPager items with a load-more footer kept at the end of softPagers. The
 * presenter's first page is requested once the views are ready. Scrolling calls onLoadMore, which
 * marks the footer as loading and asks for the next page. showSoftList appends each result before
 * the footer, and onLoadEnd sets the footer to state 1.
 */
package com.wo.zhuan.ui.tab2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.SoftPager;
import com.wo.zhuan.presenter.SoftPagerPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.SoftPagerBinder;
import com.wo.zhuan.ui.view.SoftListView;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 软件
 */
public class SoftFragment extends BaseFragment<SoftPagerPresenter> implements SoftListView, ScrollCallback {


    private RecyclerView recyclerView;
    private MultiTypeAdapter softAdapter;
    /**
     * Backing list of the adapter. loadMoreBean is always its last entry, so size() - 1 addresses
     * the footer.
     */
    private final List softPagers = new ArrayList<>();
    final LoadMoreBean loadMoreBean = new LoadMoreBean();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soft;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initViews();
        initData();
    }

    private void initData() {
        presenter = new SoftPagerPresenter(this);
        presenter.loadFirstPage();
    }

    private void initViews() {
        //列表
        recyclerView = rootView.findViewById(R.id.recycler_view);
        softAdapter = new MultiTypeAdapter();
        softAdapter.register(SoftPager.class, new SoftPagerBinder());
        softAdapter.register(LoadMoreBean.class, new LoadMoreBinder());
        //layoutmanager
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //adapter
        recyclerView.setAdapter(softAdapter);
        // The cast holds because a LinearLayoutManager is set just above.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        softPagers.add(loadMoreBean);
        // The footer is added before setItems, so the list starts with only the footer showing.
        softAdapter.setItems(softPagers);
    }

    @Override
    public void showSoftList(List<SoftPager> pagers) {
        LogUtil.log(pagers);
        // The footer is taken out and added back so new entries land before it; the whole list is
        // then rebound.
        softPagers.remove(loadMoreBean);
        softPagers.addAll(pagers);
        softPagers.add(loadMoreBean);
        loadMoreBean.setState(0);
        softAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String error) {
        ToastUtils.showShort(error);
    }

    @Override
    public void showToast(String emptyInfo) {
        ToastUtils.showShort(emptyInfo);
    }

    @Override
    public void onLoadMore() {
        // State 3 marks the footer as loading.
        loadMoreBean.setState(3);
        softAdapter.notifyItemChanged(softPagers.size() - 1);
        presenter.loadNextPage();
    }

    @Override
    public void onTopChanged(boolean onTop) {

    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onLoadEnd() {
        loadMoreBean.setState(1);
        softAdapter.notifyItemChanged(softPagers.size() - 1);
    }
}
