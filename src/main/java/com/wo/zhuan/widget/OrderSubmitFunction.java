/*
 * An RxJava Function that maps a parsed order list to the observable of the syncOrdersV2 API call,
 * passed through RxUtils.handleResult.
 */
package com.wo.zhuan.widget;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.model.beans.res.AsynOrderResponse;
import com.wo.zhuan.model.beans.res.OrderItemBean;

import java.util.List;

class OrderSubmitFunction implements io.reactivex.functions.Function<List<OrderItemBean>, io.reactivex.ObservableSource<AsynOrderResponse>> {
    final RefreshOderView refreshView;

    OrderSubmitFunction(RefreshOderView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    public io.reactivex.ObservableSource<AsynOrderResponse> apply(@io.reactivex.annotations.NonNull List<OrderItemBean> orders) throws Exception {
        // Each call builds a new request from the given list, and an empty list is still sent.
        return RetrofitClient.getApiService().syncOrdersV2(orders).compose(RxUtils.<AsynOrderResponse>handleResult());
    }
}
