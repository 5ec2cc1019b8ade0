/*
 * Applies an order-sync response to PcRefreshOderView: it always sets the view's message, and when
 * affected is above zero it also posts order and income refresh events so other screens can
 * reload.
 */
package com.wo.zhuan.widget;

import com.wo.zhuan.event.IncomeRefreshEvent;
import com.wo.zhuan.event.OrderRefreshEvent;
import com.wo.zhuan.model.beans.res.AsynOrderResponse;
import com.wo.zhuan.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class AsynOrderConsumer implements Consumer<AsynOrderResponse> {
    final PcRefreshOderView view;

    AsynOrderConsumer(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void accept(@NonNull AsynOrderResponse response) throws Exception {
        if (response.getAffected() > 0) {
            view.message = "有" + response.getAffected() + "条订单更新哦~";
            EventBus.getDefault().post(new OrderRefreshEvent());
            EventBus.getDefault().post(new IncomeRefreshEvent());
            // While loading, onRefresh shows the message, so there is no toast; e.g. affected 3
            // outside loading toasts at once, while affected 0 outside loading only stores the
            // text.
            if (view.state == PcRefreshOderView.STATE_LOADING) {
                view.onRefresh();
            } else {
                ToastUtils.showLong(view.message);
            }
        } else {
            view.message = "没发现新订单，\n去逛逛吧~";
            if (view.state == PcRefreshOderView.STATE_LOADING) {
                view.onRefresh();
            }
        }
    }
}
