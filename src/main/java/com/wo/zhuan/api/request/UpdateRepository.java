/*
 * Sends a check-update request through the Retrofit API service and ties the stream to the given
 * lifecycle subject at DESTROY. VersionConsumer or VersionErrorConsumer then hands the version
 * response or error message to the callback.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;

import io.reactivex.subjects.BehaviorSubject;

public class UpdateRepository implements UpdateSource {

    @Override
    public void checkUpdate(CheckUpdateRequest checkUpdateRequest, BehaviorSubject<LifecycleEvent> lifeCycleEventBehaviorSubject, UpdateCallback call) {
        // The request object is passed to the service unchanged, with no parameter map built.
        RetrofitClient.getApiService()
                .checkUpdate(checkUpdateRequest)
                .compose(RxUtils.bindLifecycle(lifeCycleEventBehaviorSubject, LifecycleEvent.DESTROY))
                .subscribe(new VersionConsumer(this, call), new VersionErrorConsumer(this, call));
    }
}
