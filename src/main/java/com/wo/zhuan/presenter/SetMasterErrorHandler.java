/*
 * Reports a failed setMaster call by passing its message to showSetMasterError; unlike the lookup
 * handler, it checks no error code.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class SetMasterErrorHandler extends ErrorConsumer {

    final MasterPresenter outer;

    SetMasterErrorHandler(MasterPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        outer.view.showSetMasterError(responseThrowable.message);
    }
}
