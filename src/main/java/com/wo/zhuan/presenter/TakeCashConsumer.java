/*
 * Receives one page of take-cash details from TakeCashPresenter.loadTakeCashPage and passes only
 * the response's list to the view's onCashListLoaded; no other response fields are used here.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.TakeCashResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class TakeCashConsumer implements Consumer<TakeCashResponse>{

    final TakeCashPresenter owner;

    TakeCashConsumer(TakeCashPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull TakeCashResponse takeCashResponse) throws Exception {
        owner.view.onCashListLoaded(takeCashResponse.getList());
    }
}
