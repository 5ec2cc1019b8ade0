/*
 * Handles a failed soft task page request made by SoftPagerPresenter.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class SoftPagerErrorHandler extends ErrorConsumer{

    final SoftPagerPresenter owner;

    SoftPagerErrorHandler(SoftPagerPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // The base ErrorConsumer handling runs first, then the message is shown. The page counter
        // is left unchanged, so the next load asks for the same page again.
        super.onResponseError(responseThrowable);
        owner.view.showMessage(responseThrowable.message);
    }
}
