/*
 * Success handler for IncomePresenterImpl.loadIncomes. It passes the income list held in the
 * response on to the view's onIncomeLoaded.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.IncomeListResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class IncomeListConsumer implements Consumer<IncomeListResponse> {
    final IncomePresenterImpl owner;

    IncomeListConsumer(IncomePresenterImpl owner) {
        this.owner = owner;
    }

    /**
     * Only the list from the response reaches the view.
     */
    @Override
    public void accept(@NonNull IncomeListResponse incomeListResponse) throws Exception {
        owner.view.onIncomeLoaded(incomeListResponse.getList());
    }
}
