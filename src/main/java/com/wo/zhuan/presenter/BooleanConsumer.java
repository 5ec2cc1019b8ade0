package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class BooleanConsumer implements Consumer<Boolean> {
    final GoodsCollectPresenterImpl owner;

    BooleanConsumer(GoodsCollectPresenterImpl owner) {
        this.owner = owner;
    }

    /**
     * Passes the server's collect result, true or false, straight to the view.
     */
    @Override
    public void accept(@NonNull Boolean aBoolean) throws Exception {
        owner.view.showSwitchState(aBoolean);
    }
}
