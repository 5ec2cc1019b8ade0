/*
 * Reports a failed nickname update from NicknamePresenter by passing only the failure's message
 * text to the view's onNickNameError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class NicknameErrorHandler extends ErrorConsumer {

    final NicknamePresenter outer;

    NicknameErrorHandler(NicknamePresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.onNickNameError(responseThrowable.message);
    }
}
