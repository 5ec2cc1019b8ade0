/*
 * Handles a failed goods-list request. ErrorConsumer hands it a ResponseThrowable, and only that
 * throwable's message reaches the callback's onError. It is paired with GoodsListConsumer.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;

class GoodsListErrorConsumer
        extends ErrorConsumer {

    final GoodsListRepository repository;
    final GoodsListSource.GoodsListCallback callback;

    GoodsListErrorConsumer(GoodsListRepository repository, GoodsListSource.GoodsListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable throwable) {
        // With no callback the error is ignored.
        if (callback != null) {
            callback.onError(throwable.message);
        }
    }
}
