/*
 * Turns a failed order request into the view's message: while loading, showing it is left to
 * onRefresh, otherwise it appears as a long toast.
 */
package com.wo.zhuan.widget;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;
import com.wo.zhuan.util.ToastUtils;

class OrderErrorHandler extends ErrorConsumer {
    final PcRefreshOderView view;

    OrderErrorHandler(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable e) {
        view.message = e.message;
        if (view.state == PcRefreshOderView.STATE_LOADING) {
            view.onRefresh();
        } else {
            ToastUtils.showLong(view.message);
        }
    }
}
