/*
 * Handles failure of the second login step, the loginByToken call made in saveUser, by showing its
 * message through the view's showError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class OauthPidErrorHandler extends ErrorConsumer {

    final OauthLoginPresenter outer;

    OauthPidErrorHandler(OauthLoginPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showError(responseThrowable.message);
    }
}
