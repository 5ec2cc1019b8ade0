/*
 * Full request pipeline behind RxUtils.bindLifecycle. It unwraps HttpResult through QueryEmitter,
 * runs the call on the io scheduler, delivers on the main thread, converts every error to a
 * ResponseThrowable, and stops when the bound lifecycle event appears.
 */
package com.wo.zhuan.network;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import com.wo.zhuan.lifecycle.LifecycleEvent;

/**
 * @desc : 处理HttpResult 及 生命周期控制
 */
final class LifecycleTransformer implements ObservableTransformer {
    final BehaviorSubject lifecycleSubject;
    final LifecycleEvent event;

    LifecycleTransformer(BehaviorSubject lifecycleSubject, LifecycleEvent event) {
        this.lifecycleSubject = lifecycleSubject;
        this.event = event;
    }

    @Override
    public ObservableSource apply(@NonNull Observable requestObservable) {
        /*
         * 在 归并结果, 线程调度, 异常返回之后, 再进行生命周期控制
         */
        Observable compareLifecycleObservable = lifecycleSubject.filter(new LifecycleFilter(this));
        // takeUntil comes last, so the lifecycle event disposes the whole chain. If the
        // BehaviorSubject's latest value already equals event, the stream completes at once
        // without emitting.
        return requestObservable.flatMap(new QueryResultFunction(this))
                .subscribeOn(Schedulers.io())   //指定 subscribe() 发生的线程
                .observeOn(AndroidSchedulers.mainThread()) //指定 Subscriber 的回调发生在主线程
                .onErrorResumeNext(new ErrorResumeFunction(this))
                .takeUntil(compareLifecycleObservable);
    }
}
