package com.wo.zhuan.widget;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;
import com.wo.zhuan.util.ToastUtils;

/**
 * Stores the error text on the view: the refresh flow shows it while refreshing, else it is toasted.
 */
class OrderErrorObserver extends ErrorConsumer {
    final RefreshOderView refreshView;

    OrderErrorObserver(RefreshOderView refreshView) {
        this.refreshView = refreshView;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable responseThrowable) {
        refreshView.message = responseThrowable.message;
        // 刷新状态下交给刷新流程显示，否则直接提示
        if (refreshView.state == RefreshOderView.STATE_SYNCING) {
            refreshView.onRefresh();
        }else{
            ToastUtils.showLong(refreshView.message);
        }
    }
}
