/*
 * Sends update checks on to one UpdateRepository. It is built on first use and held in a
 * package-visible field for later calls.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.CheckUpdateRequest;

import io.reactivex.subjects.BehaviorSubject;

public class UpdateSourceProxy implements UpdateSource {

    UpdateRepository repository;

    @Override
    public void checkUpdate(CheckUpdateRequest checkUpdateRequest, BehaviorSubject<LifecycleEvent> lifeCycleEventBehaviorSubject, UpdateCallback call) {
        // The repository is created only on the first check and is then shared by all later ones.
        if (repository == null) {
            repository = new UpdateRepository();
        }
        repository.checkUpdate(checkUpdateRequest, lifeCycleEventBehaviorSubject, call);
    }

}
