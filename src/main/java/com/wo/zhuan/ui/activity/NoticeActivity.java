/*
 * Paged list of notices with pull-to-refresh and loading of more on scroll. The presenter is asked
 * for the current page and answers through showNotice or onNoticeFailed. A LoadMoreBean footer
 * always stays last. Its state, 3 while a request runs, 1 when idle and 2 after a failure, also
 * keeps requests from overlapping. page advances only when a non-empty page arrives.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.wo.zhuan.R;
import com.wo.zhuan.model.beans.res.NoticeResponse;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.presenter.MainPresenterImpl;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.adapter.bean.NoticeListBean;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.NoticeBinder;
import com.wo.zhuan.ui.topbar.TopBarSetting;
import com.wo.zhuan.ui.view.MineView;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class NoticeActivity extends TopBarActivity<MainPresenterImpl> implements MineView, ScrollCallback, RefreshListener {
    private RefreshView refreshView;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private List items;
    private LoadMoreBean loadMoreItem;

    private int page;

    /**
     * The footer is created here, and the list starts at page 1.
     */
    public NoticeActivity() {
        super();
        items = new ArrayList();
        loadMoreItem = new LoadMoreBean();
        page = 1;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,NoticeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateDetailView(R.layout.activity_notice);
        initViews();
        initData();
    }


    /**
     * The footer is inserted at position 0 and set to loading before the first request, so refresh
     * and load-more are blocked until the first answer arrives.
     */
    private void initData(){
        presenter= new MainPresenterImpl(this);
        items.add(loadMoreItem);
        loadMoreItem.setState(3);
        adapter.notifyItemInserted(0);
        loadPage();
    }

    private void loadPage(){
        presenter.loadNotices(page);
    }

    private void initViews(){
        applyTopBarSetting(TopBarSetting.createTitledWhite(this,"小贴士"));
        refreshView = (RefreshView)findViewById(R.id.refresh_view);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The listener reports reaching the end through onLoadMore and reaching the top through
        // onTopChanged.
        final LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(this, layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        adapter = new MultiTypeAdapter(items);
        adapter.register(NoticeListBean.NoticeBean.class,new NoticeBinder());
        adapter.register(LoadMoreBean.class, new LoadMoreBinder());
        recyclerView.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
    }


    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void showRefreshError(String info) {

    }

    @Override
    public void onSignSuccess(String info) {

    }

    @Override
    public void onSignError(String info) {

    }

    @Override
    public void showNotice(NoticeResponse noteResponse) {
        if(noteResponse!=null&&noteResponse.getList()!=null&&noteResponse.getList().size()>0){
            final List<NoticeListBean.NoticeBean> datas = noteResponse.getList();
            // Only page 1 starts with the newest notice, the one the wallet tab compares with.
            if(page==1) Prefs.setString("last_notice",datas.get(0).getContent());
            if(page==1){
                // A first page replaces the whole list, so a refresh drops older pages, then
                // appends the footer again.
                items.clear();
                items.addAll(0,datas);
                items.add(loadMoreItem);
                loadMoreItem.setState(1);
                adapter.notifyDataSetChanged();
            } else {
                final int loadMorePo = items.size()-1;
                // New items go in just before the footer. For example, 10 notices plus the footer
                // gives size 11 and an insert point of 10; ten new items take positions 10 to 19,
                // and the footer moves to 20.
                items.addAll(loadMorePo,datas);
                loadMoreItem.setState(1);
                adapter.notifyItemRangeInserted(loadMorePo,datas.size());
            }
            page++;
        } else {
            // An empty page leaves page unchanged and the footer idle, so the next scroll asks for
            // the same page again.
            loadMoreItem.setState(1);
            adapter.notifyItemChanged(items.size()-1, "");
        }
        refreshView.setRefreshing(false);
    }

    @Override
    public void onNoticeFailed(String info) {
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size()-1, "");
        refreshView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // A request is not started while one is loading or while a pull-refresh is running.
        if(loadMoreItem.getState()!=3&&!refreshView.isRefreshing()){
            loadMoreItem.setState(3);
            adapter.notifyItemChanged(items.size()-1, "");
            loadPage();
        }
    }

    @Override
    public void onTopChanged(boolean top) {
        // Pull-to-refresh works only while the list is scrolled to the top.
        refreshView.setEnabled(top);
    }

    @Override
    public void onScrolled(int dy) {

    }

    @Override
    public void onRefresh() {
        // A refresh during a load-more request is dropped and the spinner is stopped. Otherwise
        // the list restarts from page 1.
        if(loadMoreItem.getState()!=3){
            page = 1;
            loadPage();
        } else {
            refreshView.setRefreshing(false);
        }
    }
}
