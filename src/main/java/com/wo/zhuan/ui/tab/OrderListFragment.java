/*
 * Shows the orders for one status in a RecyclerView, with a LoadMoreBean footer as the last item
 * that reports loaded, empty, error or loading. Loading waits until both the view has been created
 * and the page first becomes visible, in either order; then the recycler is built and the
 * presenter is queried. Pull-to-refresh and the footer's retry send the same query again, and each
 * result replaces the whole list. A deleted-orders event removes the matching row in place.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.event.OrdersDeletedEvent;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.OrderItemBinder;
import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.presenter.OrderPresenterImpl;
import com.wo.zhuan.mvp.OrderPresenter;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.ui.view.OrderView;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.refresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment<OrderPresenter>
        implements OrderView, Reloadable, RefreshListener {
    /**
     * Bundle keys; a missing status, read as -1, tells restoreState that nothing was saved.
     */
    private static final String TITLE_KEY = "bundle_title";
    private static final String STATUS_KEY = "bundle_status";
    private String title;
    private int status;
    /**
     * pageVisible and dataReady only ever change from false to true, so tryLoad reaches
     * initAndLoad at most once, on whichever flag flips second.
     */
    private boolean pageVisible;
    private boolean dataReady;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    // footer state: 0 loaded, 1 no data, 2 error, 3 loading
    private LoadMoreBean loadMoreItem;
    RefreshView refreshView;
    /**
     * Raw list that mixes OrderItemBean rows with the footer, which is kept as the last element.
     */
    private final List orderItems = new ArrayList<>();

    /**
     * Expected before the fragment is shown; status 0 becomes an empty filter string in the query.
     */
    public void setParams(int status, String title) {
        this.title = title;
        this.status = status;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(TITLE_KEY, title);
        outState.putInt(STATUS_KEY, status);
        super.onSaveInstanceState(outState);
    }

    private void restoreState(Bundle bundle) {
        // Keeps the values from setParams when there is no saved state.
        if (bundle == null || bundle.getInt(STATUS_KEY, -1) == -1) return;
        status = bundle.getInt(STATUS_KEY);
        title = bundle.getString(TITLE_KEY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_oder_list;
    }

    @Override
    public View createCustomView() {
        return rootView;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Restores the parameters before the first load can read status.
        restoreState(savedInstanceState);
        if (!dataReady) {
            dataReady = true;
            tryLoad();
        }

    }

    private void initRecycler() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshView = rootView.findViewById(R.id.refresh_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new TopScrollListener(this, layoutManager));
        refreshView.setOnRefreshListener(this);
        adapter = new MultiTypeAdapter(orderItems);
        adapter.register(OrderItemBean.class, new OrderItemBinder());
        LoadMoreBinder loadMoreBinder = new LoadMoreBinder();
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class, loadMoreBinder);
        recyclerView.setAdapter(adapter);
    }

    private void requestOrders() {
        orderItems.clear();
        // A fresh footer for the first load; later callbacks update this instance, so it must
        // exist before any presenter result arrives.
        loadMoreItem = new LoadMoreBean();
        orderItems.add(loadMoreItem);
        loadMoreItem.setState(3);
        // The last position is the footer, since the list now holds only it.
        adapter.notifyItemChanged(orderItems.size() - 1);
        presenter = new OrderPresenterImpl(this);
        // The query string is the status, or empty for 0: status 3 gives "3", and status 0 gives
        // "".
        presenter.loadOrders("" + (status == 0 ? "" : status));
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !pageVisible) {
            pageVisible = true;
            tryLoad();
        }
    }

    private void tryLoad() {
        if (pageVisible && dataReady) {
            initAndLoad();
        }
    }

    private void initAndLoad() {

        initRecycler();
        requestOrders();
    }

    @Override
    public void showAdverts(List<AdvertBean> advertBeen) {
    }

    @Override
    public void onOrdersLoaded(List<OrderItemBean> oderItems) {
        // Replaces all rows and re-appends the same footer, which ends as loaded (0) when there is
        // data and as no data (1) when there is none.
        orderItems.clear();
        if (oderItems != null && oderItems.size() > 0) {
            orderItems.addAll(oderItems);
            orderItems.add(loadMoreItem);
            loadMoreItem.setState(0);
            adapter.notifyDataSetChanged();
        } else {
            orderItems.add(loadMoreItem);
            loadMoreItem.setState(1);
            adapter.notifyDataSetChanged();
        }
        refreshView.setRefreshing(false);
    }

    @Override
    public void onOrdersFailed(String info) {
        // Existing rows stay; only the footer switches to the error state, and the footer binder
        // was given this fragment as its error listener.
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(orderItems.size() - 1);
        refreshView.setRefreshing(false);
    }

    @Override
    public void showMessage(String error) {
    }

    @Override
    public void showAdvertError(String message) {

    }

    @Override
    public void showToast(String emptyInfo) {

    }

    @Override
    public void onRetry() {
        loadMoreItem.setState(3);
        adapter.notifyItemChanged(orderItems.size() - 1);
        presenter.loadOrders("" + (status == 0 ? "" : status));
    }

    @Override
    public void onRefresh() {
        // Ignored while the footer shows loading, so a pull cannot start a second request on top
        // of a running one.
        if (loadMoreItem.getState() != 3) {
            presenter.loadOrders("" + (status == 0 ? "" : status));
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrdersDeletedEvent event){
        OrderItemBean deletedOrder = null;
        // Only the first id is matched, and the loop stops at the first row with that id.
        if (event.ids != null && event.ids.length > 0){
            for (Object o : orderItems) {
                if (o instanceof OrderItemBean && event.ids[0].equals(((OrderItemBean) o).getId())){
                    deletedOrder = (OrderItemBean) o;
                    break;
                }
            }
        }
        if (deletedOrder != null){
            // The index is taken before removal so the adapter receives the row's old position.
            int position = orderItems.indexOf(deletedOrder);
            orderItems.remove(deletedOrder);
            adapter.notifyItemRemoved(position);
        }
    }
}
