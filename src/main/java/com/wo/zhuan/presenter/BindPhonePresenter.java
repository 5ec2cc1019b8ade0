/*
 * Drives two independent API calls for phone binding: sendSmsCode sends the phone typed in the
 * view, and bindPhone sends that phone together with the code the user entered. Each call has its
 * own success and error consumer, so code results reach showMsgCode or showMsgCodeError and
 * binding results reach showBindPhoneSuccess or showError. No state is kept in the presenter
 * between the two calls.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.BindPhoneRequest;
import com.wo.zhuan.model.beans.req.MsgCodeRequest;
import com.wo.zhuan.mvp.PhoneBindingPresenter;
import com.wo.zhuan.ui.view.BindPhoneView;

/**
 * 绑定手机号的
 *
 */
public class BindPhonePresenter extends BasePresenter<BindPhoneView> implements PhoneBindingPresenter {

    public BindPhonePresenter(BindPhoneView rootView) {
        super(rootView);
    }

    //绑定手机号
    @Override
    public void bindPhone() {
        BindPhoneRequest bindPhoneRequest = new BindPhoneRequest();
        // Phone and code are read from the view each time bindPhone runs, so they reflect whatever
        // is entered at that moment.
        bindPhoneRequest.setPhone(view.getPhone());
        bindPhoneRequest.setSmsCode(view.getSmsCode());
        RetrofitClient.getApiService().bindPhone(bindPhoneRequest)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new BindPhoneCallback(this), new BindPhoneErrorHandler(this));
    }

    @Override
    public void sendSmsCode() {
        RetrofitClient.getApiService().sendSmsCode(new MsgCodeRequest(view.getPhone()))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new MsgCodeCallback(this), new MsgCodeErrorHandler(this));
    }
}
