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
    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
        // Zero cleared rows counts as failure, so an empty history emits AppException instead of
        // 0. Otherwise the count is emitted once.
        SearchTable taobaoSearchHistoryDao = SearchTable.getInstance();

        int rows = taobaoSearchHistoryDao.clear();
        if (rows == 0) {
            e.onError(new AppException());
        } else {
            e.onNext(rows);
        }
    }
}
