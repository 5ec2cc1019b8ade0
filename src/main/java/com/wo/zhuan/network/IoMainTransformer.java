/*
 * Moves the subscription, and with it the synchronous Retrofit call, onto RxJava's io scheduler,
 * and delivers every signal on the Android main thread.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc : 线程调度, 回调切换到主线程
 */
final class IoMainTransformer implements ObservableTransformer {
    @Override
    public Observable apply(@NonNull Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())   //指定 subscribe() 发生的线程
                .observeOn(AndroidSchedulers.mainThread()); //指定 Subscriber 的回调发生在主线程
    }
}
