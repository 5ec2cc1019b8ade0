/*
 * Turns a failed collect response into a message for the view, which it reads from the owning
 * presenter at the moment the error arrives.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

/**
 * Error path of collect in GoodsCollectPresenterImpl. It reports through showSwitchError.
 */
class CollectErrorHandler extends ErrorConsumer {
    /**
     * The owning presenter's view field is read on each error, not captured when this handler is
     * built.
     */
    final GoodsCollectPresenterImpl owner;

    CollectErrorHandler(GoodsCollectPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.showSwitchError(exception.message);
    }
}
