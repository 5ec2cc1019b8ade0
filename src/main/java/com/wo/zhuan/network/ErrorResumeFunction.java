/*
 * onErrorResumeNext step in LifecycleTransformer that logs any error and re-emits it as a
 * ResponseThrowable, so subscribers see one error type.
 */
package com.wo.zhuan.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import com.wo.zhuan.util.LogUtil;

/**
 * @desc : 错误信息统一处理
 */
class ErrorResumeFunction implements Function<Throwable, ObservableSource> {
    final LifecycleTransformer owner;

    ErrorResumeFunction(LifecycleTransformer owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource apply(@NonNull Throwable throwable) throws Exception {
        //网络传输异常处理
        ExceptionHandle.ResponseThrowable ex = ExceptionHandle.handleException(throwable);
        LogUtil.log("网络传输 ： " + ex.toString());
        // Returning an error Observable keeps the failure on the subscriber's error path instead
        // of swallowing it.
        return Observable.error(ex);
    }
}
