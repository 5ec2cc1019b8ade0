/*
 * Passes a successful goods-list response from the RxJava stream to the caller's callback.
 * GoodsListRepository.query subscribes it as the success handler.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.model.beans.res.GoodsListResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class GoodsListConsumer
        implements Consumer<GoodsListResponse> {

    final GoodsListRepository repository;
    final GoodsListSource.GoodsListCallback callback;

    GoodsListConsumer(GoodsListRepository repository, GoodsListSource.GoodsListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void accept(@NonNull final GoodsListResponse goodsListResponse) throws Exception {
        // A null callback is allowed, and the response is then dropped without notice.
        if (callback != null) {
            callback.onSuccess(goodsListResponse);
        }
    }

}
