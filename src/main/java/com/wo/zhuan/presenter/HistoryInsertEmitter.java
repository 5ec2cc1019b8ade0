/*
 * Observable source that stores one search keyword in SearchTable and emits the new row id.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.database.table.SearchTable;
import com.wo.zhuan.exception.AppException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

class HistoryInsertEmitter implements ObservableOnSubscribe<Long> {
    final HistoryPresenter owner;
    /**
     * The keyword is captured at construction, so every subscription inserts the same keyword.
     */
    final String keyword;

    HistoryInsertEmitter(HistoryPresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter<Long> emitter) throws Exception {
        long rowId = SearchTable.getInstance().insert(keyword);
        // A row id of -1 is treated as a failed insert and is sent as an AppException error
        // instead of a value.
        if (rowId == -1) {
            emitter.onError(new AppException());
        } else {
            emitter.onNext(rowId);
        }
    }
}
