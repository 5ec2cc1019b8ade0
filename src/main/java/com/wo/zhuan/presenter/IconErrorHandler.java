package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

/**
 * Error handler for the icon request in GoodsPresenter.loadIcons. Messages go to showIconError.
 */
class IconErrorHandler extends ErrorConsumer{

    final GoodsPresenter owner;

    IconErrorHandler(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        owner.view.showIconError(responseThrowable.message);
    }
}
