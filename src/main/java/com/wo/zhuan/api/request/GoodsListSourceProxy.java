/*
 * Sends goods queries on to a single GoodsListRepository, which is created only when the first
 * query arrives.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.GoodsQueryBean;

import io.reactivex.subjects.BehaviorSubject;

public class GoodsListSourceProxy implements GoodsListSource {

    private GoodsListRepository repository;

    @Override
    public void query(GoodsQueryBean productQueryBean, BehaviorSubject<LifecycleEvent> lifeCycleEventBehaviorSubject, GoodsListCallback queryCall) {
        // The repository is created once here and then reused by every later query on this proxy.
        if (repository == null) {
            repository = new GoodsListRepository();
        }
        repository.query(productQueryBean, lifeCycleEventBehaviorSubject, queryCall);
    }
}
