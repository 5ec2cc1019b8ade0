package com.wo.zhuan.widget;

import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.util.OrderHtmlParser;

import java.util.List;

/**
 * Reads the stored order list for url and emits it.
 */
class LocalOrderListSource implements io.reactivex.ObservableOnSubscribe<List<OrderItemBean>> {
    final RefreshOderView refreshView;
    final String url;

    LocalOrderListSource(RefreshOderView refreshView, String url) {
        this.refreshView = refreshView;
        this.url = url;
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull io.reactivex.ObservableEmitter<List<OrderItemBean>> e) throws Exception {
        // Only onNext is called here. An exception from storage leaves through the throws clause.
        List<OrderItemBean> newOrderItemBeen = OrderHtmlParser.parseOrderList(url);
        e.onNext(newOrderItemBeen);
    }
}
