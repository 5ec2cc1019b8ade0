/*
 * Handles the server's reply to an order sync on behalf of a RefreshOderView. It writes a message
 * into the view, and when the affected count is positive it posts RefreshOrderEvent and
 * IncomeRefreshEvent on the default EventBus. If the view's state is STATE_SYNCING it calls
 * onRefresh. Otherwise a positive count shows the message as a long toast and a zero count shows
 * nothing.
 */
package com.wo.zhuan.widget;

import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.RefreshOrderEvent;
import com.wo.zhuan.model.beans.res.AsynOrderResponse;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class OrderUpdateConsumer implements io.reactivex.functions.Consumer<AsynOrderResponse> {
    final RefreshOderView view;

    OrderUpdateConsumer(RefreshOderView view) {
        this.view = view;
    }

    @Override
    public void accept(@io.reactivex.annotations.NonNull AsynOrderResponse response) throws Exception {
        // A count of 3 gives "有3条订单更新哦~"; zero or a negative count takes the else branch.
        if (response.getAffected() > 0) {
            view.message = "有" + response.getAffected() + "条订单更新哦~";

            //发送获取订单更新事件
            EventBus.getDefault().post(new RefreshOrderEvent());
            EventBus.getDefault().post(new IncomeRefreshEvent());
            if (view.state == RefreshOderView.STATE_SYNCING) {
                view.onRefresh();
            } else {
                ToastUtils.showLong(view.message);
            }
        } else {
            view.message = "没发现新订单，\n去逛逛吧~";
            if (view.state == RefreshOderView.STATE_SYNCING) {
                view.onRefresh();
            }
        }
    }
}
