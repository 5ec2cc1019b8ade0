/*
 * Passes a loaded list of recommended keyword strings, unchanged, to the HistoryPresenter's view
 * through onRecommendLoaded.
 */
package com.wo.zhuan.presenter;

import java.util.List;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class RecommendListConsumer implements Consumer<List<String>> {
    final HistoryPresenter owner;

    RecommendListConsumer(HistoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull List<String> keywords) throws Exception {
        // The same list object is passed on, not a copy.
        owner.view.onRecommendLoaded(keywords);
    }
}
