package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class PidErrorHandler2 extends ErrorConsumer {

    final LoginPresenter outer;

    PidErrorHandler2(LoginPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // If getPid fails, nothing is saved even though login succeeded.
        outer.view.showError(responseThrowable.message);
    }
}
