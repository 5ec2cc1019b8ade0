package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class GoodsCategoryErrorHandler extends ErrorConsumer {

    final GoodsPresenter owner;

    GoodsCategoryErrorHandler(GoodsPresenter owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable responseThrowable) {
        // Category failures go to showCategoryError, separate from the error callbacks used for
        // adverts and goods.
        owner.view.showCategoryError(responseThrowable.message);
    }
}
