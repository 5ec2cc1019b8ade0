package com.wo.zhuan.widget;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;
import com.wo.zhuan.util.ToastUtils;

/**
 * Shows the error text and stores it on the view, so the refresh flow can show it again later.
 */
class OrderErrorObserver extends ErrorConsumer {
    final RefreshOderView refreshView;

    OrderErrorObserver(RefreshOderView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable responseThrowable) {
        ToastUtils.showShort(responseThrowable.message);
        refreshView.message = responseThrowable.message;
        // 刷新状态下交给刷新流程显示，否则直接提示
        if (refreshView.state == 2) {
            refreshView.onRefresh();
        }else{
            ToastUtils.showShort(refreshView.message);
        }
    }
}
