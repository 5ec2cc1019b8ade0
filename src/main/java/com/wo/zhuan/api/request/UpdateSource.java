/*
 * Contract for an asynchronous update check. The caller supplies the request, a lifecycle subject
 * bounding the call, and a callback that gets a VersionResponse or an error message.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.model.beans.res.VersionResponse;

import io.reactivex.subjects.BehaviorSubject;

public interface UpdateSource {
    interface UpdateCallback {

        void onSuccess(VersionResponse versionResponse);

        void onError(String errorMsg);
    }

    void checkUpdate(CheckUpdateRequest checkUpdateRequest, BehaviorSubject<LifecycleEvent> lifeCycleEventBehaviorSubject, UpdateCallback call);
}
