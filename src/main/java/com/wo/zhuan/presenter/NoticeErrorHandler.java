/*
 * Error handler for MainPresenterImpl.loadNotices. It reports the failure message through the
 * view's onNoticeFailed and does nothing else.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class NoticeErrorHandler extends ErrorConsumer {
    final MainPresenterImpl owner;

    NoticeErrorHandler(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.onNoticeFailed(exception.message);
    }
}
