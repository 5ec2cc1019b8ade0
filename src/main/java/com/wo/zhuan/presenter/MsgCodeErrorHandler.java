/*
 * Sends the message of a failed code-sending request to showMsgCodeError, keeping it apart from
 * the phone-binding failures shown by showError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class MsgCodeErrorHandler extends ErrorConsumer {

    final BindPhonePresenter outer;

    MsgCodeErrorHandler(BindPhonePresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showMsgCodeError(responseThrowable.message);
    }
}
