/*
 * Error handler holding a HistoryPresenter that only logs a fixed insert-failure message. The view
 * receives nothing, and the exception message is not logged.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;
import com.wo.zhuan.util.LogUtil;

class InsertErrorHandler extends ErrorConsumer {
    final HistoryPresenter owner;

    InsertErrorHandler(HistoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        LogUtil.log("插入失败");
    }
}
