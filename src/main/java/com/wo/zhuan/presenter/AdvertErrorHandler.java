package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class AdvertErrorHandler extends ErrorConsumer{

    final GoodsPresenter owner;

    AdvertErrorHandler(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Advert failures use the view's general showError, the same path as goods list errors.
        owner.view.showError(responseThrowable.message);
    }
}
