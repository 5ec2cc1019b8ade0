/*
 * Success handler that hands a list of keyword strings to HistoryPresenter's view through
 * onHistoryLoaded, without changing it.
 */
package com.wo.zhuan.presenter;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class HistoryListConsumer implements Consumer<List<String>> {
    final HistoryPresenter owner;

    HistoryListConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<String> histories) throws Exception {
        owner.view.onHistoryLoaded(histories);
    }
}
