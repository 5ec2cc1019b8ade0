/*
 * Error callback for subscribe. It turns any failure into an ExceptionHandle.ResponseThrowable,
 * handles code 10001 by clearing the stored user and opening the login screen, fills in a fallback
 * message, and then calls the onResponseError hook.
 */
package com.wo.zhuan.network;

import android.app.Activity;

import com.wo.zhuan.base.ActivityTaskManager;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.ui.activity.LoginActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * @desc : 统一错误状态，错误码在此统一处理
 */
public class ErrorConsumer implements Consumer {
    @Override
    public void accept(@NonNull Object throwable) throws Exception {
        ExceptionHandle.ResponseThrowable responseThrowable;
        // This check comes first because handleException has no ResponseThrowable branch and would
        // relabel it as UNKNOWN_ERROR, losing codes such as 10001.
        if (throwable instanceof ExceptionHandle.ResponseThrowable) {
            responseThrowable = (ExceptionHandle.ResponseThrowable) throwable;
            responseThrowable.printStackTrace();
        } else {
            responseThrowable = ExceptionHandle.handleException((Throwable) throwable);
        }

        //未登录，跳转到登录界面
        if (responseThrowable.code == 10001) {
            UserManager.getInstance().clearUserInfo();
            Activity topActivity = ActivityTaskManager.getInstance().getTopActivity();
            if (topActivity != null) {
                LoginActivity.start(topActivity);
            }
        }
        if (responseThrowable.message == null) {
            responseThrowable.message = "网络错误，请重试";
        }
        onResponseError(responseThrowable);
    }

    /**
     * Empty by default. Override it to show e.message, which is never null by the time it gets
     * here.
     */
    protected void onResponseError(final ExceptionHandle.ResponseThrowable e) {

    }
}
