/*
 * Loads one page of income records from the API service. The result goes to IncomeListConsumer and
 * the failure message to IncomeErrorHandler.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.mvp.IncomePresenter;
import com.wo.zhuan.ui.view.IncomeView;

public class IncomePresenterImpl extends BasePresenter<IncomeView> implements IncomePresenter {

    public IncomePresenterImpl(IncomeView rootView) {
        super(rootView);
    }

    @Override
    public void loadIncomes(int page) {

        // Every request in these presenters goes through the same RxUtils.bindLifecycle step,
        // using the view's lifecycle subject and the DESTROY event.
        RetrofitClient.getApiService()
                .getIncome(page)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new IncomeListConsumer(this), new IncomeErrorHandler(this));
    }
}
