/*
 * Reports a failed apprentice request to the view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class ApprenticesErrorHandler extends ErrorConsumer {

    final ApprenticesPresenter outer;

    ApprenticesErrorHandler(ApprenticesPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // ErrorConsumer's own handling runs first, so showApprenticeError receives the message
        // only after the base behaviour has finished.
        super.onResponseError(responseThrowable);
        outer.view.showApprenticeError(responseThrowable.message);
    }
}
