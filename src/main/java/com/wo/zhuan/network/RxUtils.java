/*
 * Entry point for composing request Observables. ioToMain only switches threads, handleResult only
 * unwraps HttpResult, and bindUntilEvent only stops on a lifecycle event. bindLifecycle does all
 * of these plus error conversion in one LifecycleTransformer.
 */
package com.wo.zhuan.network;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;

import com.wo.zhuan.lifecycle.LifecycleEvent;

/**
 * @desc : 响应类型判断, 线程调度, 请求生命周期处理, 异常统一处理
 */
public class RxUtils {

    private static final ObservableTransformer IO_MAIN_TRANSFORMER = new IoMainTransformer();

    /**
     * 统一线程处理
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        // One stateless instance is reused for every T through an unchecked cast; the transformer
        // only changes schedulers and never reads elements.
        return (ObservableTransformer<T, T>) IO_MAIN_TRANSFORMER;
    }

    /**
     * 拆解 HttpResult, 根据 status 判断成功或失败
     * <p>
     * HttpResult<T>
     * |
     * |
     * v
     * T
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleResult() {   //compose判断结果
        return new HttpResultTransformer();
    }

    /**
     * 绑定Activity/Fragment生命周期
     */
    public static <T> ObservableTransformer<T, T> bindUntilEvent(BehaviorSubject<LifecycleEvent> lifecycleSubject, @NonNull LifecycleEvent event) {
        // BehaviorSubject replays its latest event to each new subscriber. So if the latest event
        // already equals event, for example binding to PAUSE while paused, the stream ends at
        // once.
        Observable compareLifecycleObservable = lifecycleSubject.filter(new LifecyclePredicate(event));
        return new TakeUntilTransformer(compareLifecycleObservable);
    }

    /**
     * 统一线程处理, code拦截, 异常处理, 绑定Activity/Fragment生命周期
     * <p>
     * HttpResult<T>
     * |
     * |
     * v
     * T
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> bindLifecycle(BehaviorSubject<LifecycleEvent> lifecycleSubject, @NonNull LifecycleEvent event) {   //compose判断结果
        return new LifecycleTransformer(lifecycleSubject, event);
    }
}
