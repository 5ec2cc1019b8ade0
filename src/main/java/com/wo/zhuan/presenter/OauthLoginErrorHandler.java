/*
 * Shows the message of a failed OAuth login response on the presenter's view, through the
 * onResponseError hook of ErrorConsumer.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class OauthLoginErrorHandler extends ErrorConsumer {

    final OauthLoginPresenter outer;

    OauthLoginErrorHandler(OauthLoginPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Only the message text is shown, on the view that outer holds at the moment of failure.
        outer.view.showError(responseThrowable.message);
    }
}
