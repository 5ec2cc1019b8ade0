/*
 * Passes advert request failures from GoodsPresenter.loadAdverts to the home view, using the
 * message carried by the ResponseThrowable that ErrorConsumer hands to onResponseError.
 */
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
        // Advert failures go to the view's showAdvertError.
        owner.view.showAdvertError(responseThrowable.message);
    }
}
