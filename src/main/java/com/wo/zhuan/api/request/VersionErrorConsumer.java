/*
 * Error handler for the update check. Of the ResponseThrowable passed in by ErrorConsumer, only
 * the message reaches the callback's onError.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;

class VersionErrorConsumer
        extends ErrorConsumer {
    final UpdateRepository repository;
    final UpdateSource.UpdateCallback callback;
    VersionErrorConsumer(UpdateRepository repository,  UpdateSource.UpdateCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable throwable){
        // There is no guard, so this requires a non-null callback.
        callback.onError(throwable.message);
    }
}
