package com.wo.zhuan.presenter;

import com.wo.zhuan.ui.view.SettingsView;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class RecommendListConsumer implements Consumer<List<String>> {
    final HistoryPresenter owner;

    RecommendListConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    /**
     * Same cast rule as HistoryListConsumer: owner.view must be a SettingsView or this throws.
     */
    @Override
    public void accept(@NonNull List<String> strings) throws Exception {
        ((SettingsView) owner.view).onRecommendLoaded(strings);
    }
}
