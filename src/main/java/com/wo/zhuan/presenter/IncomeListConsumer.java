package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.res.IncomeListResponse;
import com.wo.zhuan.ui.view.IncomeView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class IncomeListConsumer implements Consumer<IncomeListResponse> {
    final IncomePresenterImpl owner;

    IncomeListConsumer(IncomePresenterImpl owner) {
        this.owner = owner;
    }

    /**
     * Only the list from the response reaches the view. Assumes the owner's view is an IncomeView.
     */
    @Override
    public void accept(@NonNull IncomeListResponse incomeListResponse) throws Exception {
        ((IncomeView) owner.view).onIncomeLoaded(incomeListResponse.getList());
    }
}
