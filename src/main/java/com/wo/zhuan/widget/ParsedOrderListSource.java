/*
 * An ObservableOnSubscribe that, for each subscriber, runs OrderHtmlParser on the stored HTML
 * string and emits the result once.
 */
package com.wo.zhuan.widget;

import com.wo.zhuan.model.beans.res.OrderItemBean;
import com.wo.zhuan.util.OrderHtmlParser;

import java.util.List;

/**
 * Parses the order list out of the order page's HTML and emits it.
 */
class ParsedOrderListSource implements io.reactivex.ObservableOnSubscribe<List<OrderItemBean>> {
    final RefreshOderView refreshView;
    final String orderHtml;

    ParsedOrderListSource(RefreshOderView refreshView, String orderHtml) {
        this.refreshView = refreshView;
        this.orderHtml = orderHtml;
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull io.reactivex.ObservableEmitter<List<OrderItemBean>> e) throws Exception {
        List<OrderItemBean> orders = OrderHtmlParser.parseOrderList(orderHtml);
        // Only onNext is called here, with no onComplete. An exception thrown by the parser leaves
        // subscribe, and Observable.create delivers it as onError.
        e.onNext(orders);
    }
}
