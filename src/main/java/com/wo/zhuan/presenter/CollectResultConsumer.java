/*
 * Success handler for GoodsCollectPresenterImpl.collect. It passes the Boolean result from
 * getFanli straight to the view as the switch state.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class CollectResultConsumer implements Consumer<Boolean> {
    final GoodsCollectPresenterImpl owner;

    CollectResultConsumer(GoodsCollectPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull Boolean state) throws Exception {
        owner.view.showSwitchState(state);
    }
}
