/*
 * Success handler for saving a search keyword. It ignores the row id and gives the view the
 * keyword captured at construction.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class SaveSearchConsumer implements Consumer<Long> {
    final HistoryPresenter owner;
    final String keyword;

    SaveSearchConsumer(HistoryPresenter owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void accept(@NonNull Long rowId) throws Exception {
        owner.view.onInsertSuccess(keyword);
    }
}
