package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class LoginErrorHandler2 extends ErrorConsumer {

    final LoginPresenter outer;

    LoginErrorHandler2(LoginPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Handles failure of the first login step, before any user data is saved.
        outer.view.showError(responseThrowable.message);
    }
}
