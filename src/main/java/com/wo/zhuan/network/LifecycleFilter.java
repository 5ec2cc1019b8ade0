/*
 * Predicate LifecycleTransformer uses to pick out its stop event. It passes only events equal to
 * the owner's event, so a null owner event never matches.
 */
package com.wo.zhuan.network;

import com.wo.zhuan.lifecycle.LifecycleEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

class LifecycleFilter implements Predicate<LifecycleEvent> {
    final LifecycleTransformer owner;

    LifecycleFilter(LifecycleTransformer owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(@NonNull LifecycleEvent lifecycleEvent) throws Exception {
        return lifecycleEvent.equals(owner.event);
    }
}
