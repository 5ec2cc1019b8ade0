/*
 * Sends the message of a failed phone-binding request to the view's general showError, while
 * failures of the code request go through MsgCodeErrorHandler instead.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class BindPhoneErrorHandler extends ErrorConsumer {

    final BindPhonePresenter outer;

    BindPhoneErrorHandler(BindPhonePresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showError(responseThrowable.message);
    }
}
