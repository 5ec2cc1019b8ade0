/*
 * Fetches take-cash detail pages. loadTakeCashPage sends the page number it is given straight to
 * the API, since no counter is kept here. It binds the call to the view's lifecycle and routes the
 * reply to TakeCashConsumer or TakeCashErrorHandler.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.TakeCashListPresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.res.TakeCashResponse;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.TakeCashView;

public class TakeCashPresenter extends BasePresenter<TakeCashView> implements TakeCashListPresenter {

    public TakeCashPresenter(TakeCashView rootView) {
        super(rootView);
    }

    @Override
    public void loadTakeCashPage(int page) {
        RetrofitClient.getApiService().getTakeCashDetail(page).compose(
                RxUtils.<TakeCashResponse>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new TakeCashConsumer(this), new TakeCashErrorHandler(this));
    }
}
