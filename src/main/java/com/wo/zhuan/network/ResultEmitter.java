/*
 * Success check behind RxUtils.handleResult: status 1 emits the data and completes, and any other
 * status fails.
 */
package com.wo.zhuan.network;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class ResultEmitter implements ObservableOnSubscribe {
    final HttpResultFunction owner;
    final HttpResult result;
    ResultEmitter(HttpResultFunction owner, HttpResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter emitter) throws Exception {
        int code = result.status;
        if (code == 1) {
            //请求成功
            emitter.onNext(result.data);
            emitter.onComplete();
        }else{
            // Uses status, not errno, as the code, so on this path ErrorConsumer's 10001 login
            // check matches a status of 10001.
            emitter.onError(new ExceptionHandle.ResponseThrowable(code, result.info));
        }
    }
}
