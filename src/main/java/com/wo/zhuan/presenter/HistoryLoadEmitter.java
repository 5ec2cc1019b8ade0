/*
 * Observable source that reads the saved search keywords from SearchTable and emits them as one
 * list.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.database.table.SearchTable;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class HistoryLoadEmitter implements ObservableOnSubscribe<List<String>> {
    final HistoryPresenter owner;

    HistoryLoadEmitter(HistoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<List<String>> emitter) throws Exception {
        // The list is emitted exactly as SearchTable returns it, with no check for null or empty.
        emitter.onNext(SearchTable.getInstance().getHistoryList());
    }
}
