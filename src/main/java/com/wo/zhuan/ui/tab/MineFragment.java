/*
 * Builds one grid list for the user page from a mixed bean list rendered by MultiTypeAdapter. The
 * list holds, in order, a BannerBean, the UsableMoneyBean, the ImageTextBean entries, a
 * MarqueeBean, an all-orders SetItemBean, at most two OrderItemBeans and the LoadMoreBean last.
 * requestOrders asks OrderPresenterImpl for orders and for "top" adverts. onOrdersLoaded,
 * onOrdersFailed and showAdverts write the results back into items and redraw. A state value on
 * the LoadMoreBean gates pull-to-refresh, and onRetry starts a new request. MineSpanSizeLookup
 * reads items and MineSwitchListener reaches refreshView through package access.
 */
package com.wo.zhuan.ui.tab;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.event.BooleanHolder;
import com.wo.zhuan.event.OrdersDeletedEvent;
import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.PaymentEvent;
import com.wo.zhuan.event.UserInfoEvent;
import com.wo.zhuan.model.beans.res.AdvertBean;
import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.model.beans.res.UserInfoBean;
import com.wo.zhuan.mvp.OrderPresenter;
import com.wo.zhuan.presenter.OrderPresenterImpl;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.ui.adapter.bean.ImageTextBean;
import com.wo.zhuan.ui.adapter.bean.LoadMoreBean;
import com.wo.zhuan.ui.adapter.bean.MarqueeBean;
import com.wo.zhuan.ui.adapter.bean.SetItemBean;
import com.wo.zhuan.ui.adapter.bean.UsableMoneyBean;
import com.wo.zhuan.ui.base.BaseFragment;
import com.wo.zhuan.f.a.adapter.BannerBinder;
import com.wo.zhuan.f.a.adapter.ImageTextBinder;
import com.wo.zhuan.f.a.adapter.LoadMoreBinder;
import com.wo.zhuan.f.a.adapter.MarqueeBinder;
import com.wo.zhuan.f.a.adapter.OrderItemBinder;
import com.wo.zhuan.f.a.adapter.SetItemBinder;
import com.wo.zhuan.f.a.adapter.UsableMoneyBinder;
import com.wo.zhuan.ui.view.OrderView;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.refresh.RefreshListener;
import com.wo.zhuan.widget.refresh.RefreshView;
import com.wo.zhuan.widget.scroll.LoadMoreScrollListener;
import com.wo.zhuan.widget.scroll.Reloadable;
import com.wo.zhuan.widget.scroll.ScrollCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我
 */
public class MineFragment extends BaseFragment<OrderPresenter>
        implements RefreshListener, View.OnClickListener,OrderView, Reloadable, ScrollCallback {
    /**
     * Raw list shared with the adapter and MineSpanSizeLookup; adapter positions are indices into
     * it, so every change is followed by a notify call.
     */
    final List items=new ArrayList();
    static final int SPAN_COUNT = 12;
    private RecyclerView recyclerView;
    RefreshView refreshView;


   /**
    * Last list given to onOrdersLoaded, kept as that same reference; onEvent(OrdersDeletedEvent)
    * searches it and removes from it.
    */
   private List<OrderItemBean> orders;
    private BannerBean bannerItem;

    private me.drakeet.multitype.MultiTypeAdapter adapter;

    private BannerBinder bannerBinder;
    /**
     * The same instances serve for the fragment's whole life, so removing them and adding them
     * back by reference keeps working after buildItems clears items.
     */
    private final LoadMoreBean loadMoreItem =new LoadMoreBean();
    private final UsableMoneyBean usableMoneyItem =new UsableMoneyBean();

    /**
     * The order rows currently in items, at most two; they are removed from items before new ones
     * are inserted.
     */
    private final List<OrderItemBean> displayedOrders=new ArrayList<>();
    @Override
    protected  int getLayoutId() {
        return R.layout.fragment_mine_body;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        initRecyclerView();
        loadData();
    }
    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshView = rootView.findViewById(R.id.refresh_view);
        refreshView.setOnRefreshListener(this);

        // MineSpanSizeLookup gives full-width rows all SPAN_COUNT columns.
        GridLayoutManager manager = new GridLayoutManager(context, SPAN_COUNT);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, manager));

        adapter = new me.drakeet.multitype.MultiTypeAdapter(items);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new MineSpanSizeLookup(this);
        manager.setSpanSizeLookup(spanSizeLookup);
        bannerBinder = new BannerBinder();
        adapter.register(BannerBean.class, bannerBinder);
        // The banner's boolean callback toggles pull-to-refresh through MineSwitchListener.
        bannerBinder.setDownListener(new MineSwitchListener(this));

        adapter.register(MarqueeBean.class, new MarqueeBinder());
        adapter.register(SetItemBean.class, new SetItemBinder());
        adapter.register(OrderItemBean.class, new OrderItemBinder());
        adapter.register(UsableMoneyBean.class, new UsableMoneyBinder());
        adapter.register(ImageTextBean.class, new ImageTextBinder());
        LoadMoreBinder loadMoreBinder=new LoadMoreBinder();
        // Passes this fragment, a Reloadable, to the load-more binder as its error listener.
        loadMoreBinder.setLoadErrListener(this);
        adapter.register(LoadMoreBean.class,loadMoreBinder);

        recyclerView.setAdapter(adapter);
    }
    private void loadData() {
        buildItems();
        // The presenter must exist before showLoadMore, which calls requestOrders at once.
        presenter=new OrderPresenterImpl(this);
        showLoadMore();

    }
    private void showLoadMore() {
        // Assumes loadMoreItem is the last row, which buildItems and both onOrdersLoaded branches
        // keep true; only that row is redrawn before the request starts.
        loadMoreItem.setState(3);
        adapter.notifyItemChanged(items.size() - 1, "");
        requestOrders();
    }

    private void buildItems() {
        items.clear();
        SetItemBean setItemBean = new SetItemBean();
        setItemBean.setRightImg(R.drawable.icon_arrow_more);
        setItemBean.setTitle("全部订单");
        // bannerItem is kept so showAdverts can update it later; buildItems must run before
        // any advert arrives.
        bannerItem =BannerBean.getBannerBean(context);//添加了个广告图片
        items.add(bannerItem);
        items.add(usableMoneyItem);
        items.addAll(ImageTextBean.getSomeUserItems(context));//每个功能
        items.add(new MarqueeBean());
        items.add(setItemBean);
        items.add(loadMoreItem);
    }
    @Override
    public void onRefresh() {
        // Requests only when the state is not 3. showLoadMore sets 3 before requesting, and
        // onOrdersLoaded or onOrdersFailed later set 1 or 2, so a pull while the state is 3 just
        // stops the spinner.
        if(loadMoreItem.getState()!=3) {
            requestOrders();
        } else {
            refreshView.setRefreshing(false);
        }
    }
    /**
     * Two independent presenter calls: orders come back through onOrdersLoaded or onOrdersFailed,
     * and adverts through showAdverts or showAdvertError.
     */
    private void requestOrders() {
        presenter.loadOrders(null);
        presenter.loadAdverts("top");
    }
    @Override
    public void showAdvertError(String message) {
    }
    @Override
    public void showMessage(String error) {
    }
    @Override
    public void showToast(String emptyInfo) {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           //暂无
        }
    }
    @Override
    public void onOrdersLoaded(List<OrderItemBean> oderItems) {
        this.orders = oderItems;
        // On null or empty the orders shown before are removed and the load-more row says there
        // are no more.
        if (oderItems == null || oderItems.size() == 0) {
            items.removeAll(displayedOrders);//移除之前展示的数据
            displayedOrders.clear();
            loadMoreItem.setState(1);
            adapter.notifyDataSetChanged();
        } else {
            // Taking loadMoreItem out first and adding it after the orders keeps it the last row,
            // below the new order rows.
            items.remove(loadMoreItem);
            items.removeAll(displayedOrders);//移除之前展示的数据
            displayedOrders.clear();
            // Copies at most the first two orders: with five orders, indexes 0 and 1 go in and the
            // loop breaks at 2; with one order, only that one is shown.
            for (int i = 0; i < oderItems.size(); i++) {
                if (i == 2) {
                    break;
                }
                displayedOrders.add(oderItems.get(i));
            }
            items.addAll(displayedOrders);
            items.add(loadMoreItem);
            loadMoreItem.setState(1);
            adapter.notifyDataSetChanged();

        }
        refreshView.setRefreshing(false);
    }
    @Override
    public void onOrdersFailed(String info) {
        loadMoreItem.setState(2);
        adapter.notifyItemChanged(items.size() - 1, "");
        refreshView.setRefreshing(false);
    }
    @Override
    public void showAdverts(List<AdvertBean> advertBeen) {
        // Replaces the banner's items with the converted adverts and rebinds the banner directly,
        // not through the adapter.
        bannerItem.setBinderItems(BannerBean.convertToBannerBean(advertBeen,context));
        bannerBinder.bind(bannerItem);
    }
    public void onOrdersChanged(IncomeRefreshEvent event) {
        requestOrders();
    }
    public void onEvent(UserInfoEvent event) {
        onUserInfoChanged(event.getUserInfo());
    }

    public void onPaymentEvent(PaymentEvent event) {
        requestOrders();
    }
    public void onEvent(OrdersDeletedEvent event) {
        OrderItemBean deletedOrder = null;
        // Only the first id is matched, against the list last passed to onOrdersLoaded; before
        // any orders came there is nothing to match.
        if (event.ids != null && event.ids.length > 0 && orders != null) {
            for (OrderItemBean orderItemBean : orders) {
                if ((event.ids[0]).equals(orderItemBean.getId())) {
                    deletedOrder = orderItemBean;
                    break;
                }
            }
        }
        // Running onOrdersLoaded again with the shortened list redraws up to two of the remaining
        // orders; if none remain, the order rows are removed.
        if (deletedOrder != null) {
            orders.remove(deletedOrder);
            onOrdersLoaded(orders);
        }
    }
    public void onUserInfoChanged(UserInfoBean userInfoBean) {
        // On null the shown order rows are removed from items and the state set to 1; otherwise
        // the whole list is only redrawn.
        if (userInfoBean == null) {
            items.removeAll(displayedOrders);
            loadMoreItem.setState(1);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();//刷新item
        }
    }
    @Override
    public void onRetry() {
        showLoadMore();
    }
    @Override
    public void onLoadMore() {}
    /**
     * MineSwitchListener also writes this flag from the banner, so whichever reports last decides
     * whether pull-to-refresh is on.
     */
    @Override
    public void onTopChanged(boolean top) {
        refreshView.setEnabled(top);//是否处在顶部滑动
    }
    @Override
    public void onScrolled(int dy) {}
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so the presenter is already detached and null when the
        // banner stops.
        super.onDestroy();
        bannerBinder.stopBanner();
        LogUtil.log("销毁的了吗");
    }

    public void onBalanceEvent(BooleanHolder event) {
        bannerBinder.startBanner();
        //广告开始播放
    }
}
