/*
 * Shows a vertical list of guess rows with pull-to-refresh, filled with placeholder beans when the
 * view is set up. initViews first builds the RecyclerView, the refresh view and a MultiTypeAdapter
 * that maps each bean class to a binder, then loadGuessItems fills the shared guessItems list and
 * notifies the adapter. The scroll listener reports the list's position back through this
 * fragment's ScrollCallback methods, and onTopChanged uses it to enable pull-to-refresh only at
 * the top. The presenter is assigned inside loadGuessItems and requestGuesses calls it. The
 * GuessView display callbacks are empty.
 */
package com.wo.zhuan.ui.guess;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.f.a.adapter.GuessBinder;
import com.wo.zhuan.f.a.adapter.GuessTitleBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.ui.view.GuessView;
import com.wo.zhuan.mvp.GuessPresenter;
import com.wo.zhuan.presenter.EmptyPresenter;
import com.wo.zhuan.ui.adapter.bean.GuessItemBean;
import com.wo.zhuan.ui.adapter.bean.GuessTitleBean;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class Lucky28Fragment extends BaseFragment<GuessPresenter> implements RefreshListener, ScrollCallback, GuessView {

    private RecyclerView recyclerView;
    private RefreshView refreshView;
    private MultiTypeAdapter adapter;
    /**
     * Backing list for the adapter, holding title, item and load-more beans in display order;
     * after it changes, notifyDataSetChanged must be called for the rows to update.
     */
    private List guessItems = new ArrayList();
    /**
     * One footer instance, added again as the last row on every load.
     */
    private LoadMoreBean loadMoreBean = new LoadMoreBean();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinyun_28;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Order matters: loadGuessItems calls notifyDataSetChanged on the adapter, which only
        // exists after initRecyclerView.
        initRecyclerView();
        loadGuessItems();
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        refreshView = rootView.findViewById(R.id.refresh_view);
        refreshView.setOnRefreshListener(this);

        adapter = new MultiTypeAdapter(guessItems);
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        // Each bean class put into guessItems needs a binder registered here, or the adapter has
        // nothing to draw that row with.
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        adapter.register(GuessItemBean.class, new GuessBinder());
        adapter.register(GuessTitleBean.class, new GuessTitleBinder());

        recyclerView.setAdapter(adapter);
        // This fragment is passed as the ScrollCallback, so scroll events arrive at onTopChanged,
        // onScrolled and onLoadMore.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
    }

    /**
     * 加载赛事信息
     */
    private void loadGuessItems() {
        // Set before any requestGuesses call, which uses this field.
        presenter = new EmptyPresenter(this);
        // Emptied first: the view, and with it this list's rows, is made again when the fragment
        // comes back.
        guessItems.clear();
        // Six rows result: one title, four item rows, then the load-more footer last.
        guessItems.add(new GuessTitleBean());
        guessItems.add(new GuessItemBean());
        guessItems.add(new GuessItemBean());
        guessItems.add(new GuessItemBean());
        guessItems.add(new GuessItemBean());
        guessItems.add(loadMoreBean);

        // One notify after all adds, so the list is rebound once.
        adapter.notifyDataSetChanged();
    }


    /**
     * 请求竞猜的信息
     */
    private void requestGuesses() {
        presenter.requestGuesses();
    }

    /**
     * 下拉刷新执行
     */
    @Override
    public void onRefresh() {
        // Ends the refresh spinner straight away; no data is requested.
        refreshView.setRefreshing(false);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
    }

    /**
     * 滚动到顶部
     * @param top
     */
    @Override
    public void onTopChanged(boolean top) {
        // Pull-to-refresh is enabled only while the list is at the top and disabled as soon as it
        // scrolls away.
        refreshView.setEnabled(top);
    }

    /**
     * 滚动距离
     * @param dy 滚动距离
     */
    @Override
    public void onScrolled(int dy) {
    }


    @Override
    public void showGuesses(List<GuessItemBean> guessItemBeen) {

    }

    @Override
    public void showInfo(String info) {

    }


    @Override
    public void showToast(String error) {

    }

    @Override
    public void showMessage(String emptyInfo) {

    }

}
