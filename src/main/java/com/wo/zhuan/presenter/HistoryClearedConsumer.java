package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class HistoryClearedConsumer implements Consumer<Integer> {

    final HistoryPresenter owner;

    HistoryClearedConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Passes a row count to the view. HistoryClearEmitter emits only nonzero counts.
     */
    @Override
    public void accept(@NonNull Integer rows) throws Exception {
        owner.view.onHistoryCleared(rows);
    }
}
