/*
 * Observable source that clears the saved search history through SearchTable and emits the number
 * of rows removed.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.database.table.SearchTable;
import com.wo.zhuan.exception.AppException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class HistoryClearEmitter implements ObservableOnSubscribe<Integer> {
    final HistoryPresenter owner;

    HistoryClearEmitter(HistoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Integer> emitter) throws Exception {
        int rows = SearchTable.getInstance().clear();
        // A count of zero means nothing was cleared. It is sent as an AppException error, so
        // consumers only ever see nonzero counts.
        if (rows == 0) {
            emitter.onError(new AppException());
        } else {
            emitter.onNext(rows);
        }
    }
}
