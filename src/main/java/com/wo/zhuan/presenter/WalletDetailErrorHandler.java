/*
 * Reports a failed wallet-detail request from WalletPresenter by passing the failure's message
 * text to the view's showLoadError.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class WalletDetailErrorHandler extends ErrorConsumer {

    final WalletPresenter outer;

    WalletDetailErrorHandler(WalletPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showLoadError(responseThrowable.message);
    }
}
