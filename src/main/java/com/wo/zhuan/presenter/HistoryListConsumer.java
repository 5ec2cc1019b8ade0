package com.wo.zhuan.presenter;

import com.wo.zhuan.ui.view.SettingsView;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class HistoryListConsumer implements Consumer<List<String>> {
    final HistoryPresenter owner;

    HistoryListConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Assumes owner.view is a SettingsView. Any other view type throws ClassCastException here.
     */
    @Override
    public void accept(@NonNull List<String> strings) throws Exception {
        ((SettingsView) owner.view).onHistoryLoaded(strings);
    }
}
