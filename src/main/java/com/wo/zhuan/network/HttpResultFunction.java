/*
 * flatMap function for HttpResultTransformer. Each HttpResult becomes a one-shot Observable whose
 * ResultEmitter emits the data on success or an error otherwise.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class HttpResultFunction implements Function<HttpResult, ObservableSource> {
    final HttpResultTransformer owner;
    HttpResultFunction(HttpResultTransformer owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource apply(@NonNull HttpResult result) throws Exception {
        return Observable.create(new ResultEmitter(this, result));
    }
}
