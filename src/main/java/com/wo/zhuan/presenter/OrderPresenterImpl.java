/*
 * Loads an order list for a status and a list of adverts for the order view as two separate API
 * calls. Each call sends its result to its own callback and its failure to its own handler.
 * Neither call waits for the other, so the view can receive orders and adverts in either order.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.mvp.OrderPresenter;
import com.wo.zhuan.ui.view.OrderView;

/**
 * 加载订单列表和顶部广告的
 *
 */

public class OrderPresenterImpl extends BasePresenter<OrderView> implements OrderPresenter {

    public OrderPresenterImpl(OrderView rootView) {
        super(rootView);
    }

    @Override
    public void loadOrders(String status) {
        // status is passed to getOrders; the result is shown as an order list.
        RetrofitClient.getApiService().getOrders(status)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new OrderListCallback(this), new OrderListErrorHandler(this));
    }

    @Override
    public void loadAdverts(String position) {
        // Adverts have their own error handler, so an advert failure reaches showAdvertError and
        // never onOrdersFailed.
        RetrofitClient.getApiService().getAdverts("top", 3)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new AdvertListCallback(this), new AdvertListErrorHandler(this));
    }
}
