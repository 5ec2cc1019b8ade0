/*
 * flatMap function for LifecycleTransformer. It wraps each HttpResult in an Observable driven by
 * QueryEmitter, so a failed status becomes an error inside the stream.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class QueryResultFunction implements Function<HttpResult, ObservableSource> {
    final LifecycleTransformer owner;
    QueryResultFunction(LifecycleTransformer owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource apply(@NonNull HttpResult result) throws Exception {
        return Observable.create(new QueryEmitter(this, result));
    }
}
