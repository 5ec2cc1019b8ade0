/*
 * Decides success for LifecycleTransformer's pipeline. Status 1 with non-null data emits the data,
 * status 1 with null data fails as EMPTY_RESULT_ERROR 1006, and any other status fails with the
 * server's errno and info.
 */
package com.wo.zhuan.network;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class QueryEmitter implements ObservableOnSubscribe {
    final QueryResultFunction owner;
    final HttpResult result;
    QueryEmitter(QueryResultFunction owner, HttpResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter emitter) throws Exception {
        int code = result.status;
        if (code == 1) {
            if (result.data != null) {
                emitter.onNext(result.data);
            } else {
                emitter.onError(new ExceptionHandle.ServerException(ExceptionHandle.ERROR.EMPTY_RESULT_ERROR,
                        "查询为空"));
            }
        }else{
            emitter.onError(new ExceptionHandle.ServerException(result.errno, result.info));
        }
        // Completes the success path. After onError the emitter is already terminated and ignores
        // this call.
        emitter.onComplete();
    }
}
