/*
 * Reports a failed registration from RegisterPresenter by handing the failure's message text to
 * the view's onError method.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class RegisterErrorHandler extends ErrorConsumer {

    final RegisterPresenter outer;

    RegisterErrorHandler(RegisterPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.onError(responseThrowable.message);
    }
}
