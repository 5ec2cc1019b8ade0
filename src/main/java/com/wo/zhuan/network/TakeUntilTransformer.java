/*
 * Ends the upstream when the given lifecycle Observable emits any item; takeUntil disposes the
 * request and completes downstream without an error.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

final class TakeUntilTransformer implements ObservableTransformer {
    final Observable lifecycleObservable;

    TakeUntilTransformer(Observable lifecycleObservable) {
        this.lifecycleObservable = lifecycleObservable;
    }

    @Override
    public ObservableSource apply(@NonNull Observable upstream) {
        return upstream.takeUntil(lifecycleObservable);
    }
}
