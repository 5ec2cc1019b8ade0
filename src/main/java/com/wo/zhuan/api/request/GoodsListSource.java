/*
 * Contract for an asynchronous goods query. The caller gives a filter bean, a lifecycle subject
 * that bounds the call, and a callback that receives either the response or an error message.
 */
package com.wo.zhuan.api.request;

import com.wo.zhuan.model.beans.req.GoodsQueryBean;
import com.wo.zhuan.model.beans.res.GoodsListResponse;

import io.reactivex.subjects.BehaviorSubject;
import com.wo.zhuan.lifecycle.LifecycleEvent;

public interface GoodsListSource {
    interface GoodsListCallback {

        void onSuccess(GoodsListResponse goodsListResponse);

        void onError(String errorMsg);
    }

    void query(GoodsQueryBean productQueryBean, BehaviorSubject<LifecycleEvent> lifeCycleEventBehaviorSubject, GoodsListCallback queryCall);
}
