/*
 * Sends the feedback typed into the view to the server. submit builds a FeedbackRequest from the
 * view's content and phone and binds the call to the view's lifecycle subject up to DESTROY. The
 * reply then goes to FeedbackSuccessConsumer or FeedbackErrorHandler, which both call back into
 * the view through this presenter.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.SubmitPresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.FeedbackRequest;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.FeedbackView;

public class FeedbackPresenter  extends BasePresenter<FeedbackView> implements SubmitPresenter{

    public FeedbackPresenter(FeedbackView rootView) {
        super(rootView);
    }

    @Override
    public void submit() {
        FeedbackRequest request = new FeedbackRequest();
        request.setContent(view.getContent());
        request.setPhone(view.getPhone());
        RetrofitClient.getApiService().submitFeedback(request).compose(RxUtils.<String>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new FeedbackSuccessConsumer(this), new FeedbackErrorHandler(this));
    }
}
