/*
 * Failure path for BindZhifubaoPresenter requests: on a response error it passes only the message
 * text to the view's showBindError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class BindZhifubaoErrorHandler extends ErrorConsumer {

    final BindZhifubaoPresenter outer;

    BindZhifubaoErrorHandler(BindZhifubaoPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showBindError(responseThrowable.message);
    }
}
