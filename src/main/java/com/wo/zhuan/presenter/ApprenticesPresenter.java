/*
 * Requests one page of the user's apprentices from the API service and routes the result to
 * ApprenticesCallback and failures to ApprenticesErrorHandler, both of which report back to the
 * attached view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.MyApprenticesRequest;
import com.wo.zhuan.ui.view.ApprenticeView;

public class ApprenticesPresenter extends BasePresenter<ApprenticeView> {

    public ApprenticesPresenter(ApprenticeView rootView) {
        super(rootView);
    }

    public void loadApprentices(int page) {
        // The page number goes into a MyApprenticesRequest as given, and the view must be attached
        // here because view.getLifecycleSubject() is read while the call is set up.
        RetrofitClient.getApiService().getMyApprentices(new MyApprenticesRequest(page))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new ApprenticesCallback(this), new ApprenticesErrorHandler(this));
    }

}
