package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class IntegerConsumer implements Consumer<Integer> {

    final HistoryPresenter owner;

    IntegerConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Passes a row count to the view. HistoryCountEmitter emits only nonzero counts.
     */
    @Override
    public void accept(@NonNull Integer integer) throws Exception {
        owner.view.onHistoryCleared(integer);
    }
}
