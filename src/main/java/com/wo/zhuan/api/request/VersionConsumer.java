/*
 * Success handler for the update check, passing the VersionResponse straight to the callback.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.model.beans.res.VersionResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class VersionConsumer
        implements Consumer<VersionResponse> {

    final UpdateRepository repository;
    final UpdateSource.UpdateCallback callback;

    VersionConsumer(UpdateRepository repository, UpdateSource.UpdateCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void accept(@NonNull final VersionResponse result) throws Exception {
        // There is no null check here, unlike GoodsListConsumer, so the callback must be non-null
        // or accept throws NullPointerException.
        callback.onSuccess(result);
    }

}
