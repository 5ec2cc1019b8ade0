/*
 * Sorts failures of the master lookup by their error code.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class MasterInfoErrorHandler extends ErrorConsumer {

    final MasterPresenter outer;

    MasterInfoErrorHandler(MasterPresenter outer) {
        this.outer = outer;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // 错误码1006按无师傅信息处理
        if (responseThrowable.code == 1006) {
            // The view must accept null here; any other code, for example 1005, goes to showError
            // with its message.
            outer.view.showMasterInfo(null);
        } else {
            outer.view.showError(responseThrowable.message);
        }
    }
}
