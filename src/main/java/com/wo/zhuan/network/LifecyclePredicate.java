/*
 * Same equality test as LifecycleFilter, but it holds the event itself; RxUtils.bindUntilEvent
 * uses it to select the event that ends a stream.
 */
package com.wo.zhuan.network;

import com.wo.zhuan.lifecycle.LifecycleEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

final class LifecyclePredicate implements Predicate<LifecycleEvent> {
    final LifecycleEvent event;

    LifecyclePredicate(LifecycleEvent event) {
        this.event = event;
    }

    @Override
    public boolean test(@NonNull LifecycleEvent lifecycleEvent) throws Exception {
        return lifecycleEvent.equals(event);
    }
}
