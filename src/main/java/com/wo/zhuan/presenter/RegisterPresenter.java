/*
 * Builds a RegisterRequest from the username, password, confirmation password and extension code
 * entered in the view and sends it in one API call, routing the reply to RegisterCallback and
 * failures to RegisterErrorHandler.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.RegisterRequest;
import com.wo.zhuan.mvp.RegistrationPresenter;
import com.wo.zhuan.ui.view.RegisterView;

/**
 * 用户注册
 *
 */

public class RegisterPresenter extends BasePresenter<RegisterView> implements RegistrationPresenter {

    public RegisterPresenter(RegisterView rootView) {
        super(rootView);
    }

    @Override
    public void register() {
        RegisterRequest registerRequest = new RegisterRequest();
        // Each field is copied as the view returns it, and no check is made here that the password
        // and its confirmation match.
        registerRequest.setPassword(view.getPassword());
        registerRequest.setUsername(view.getUsername());
        registerRequest.setExtensionCode(view.getExtensionCode());
        registerRequest.setConfirmPassword(view.getConfirmPassword());
        RetrofitClient.getApiService().register(registerRequest)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new RegisterCallback(this), new RegisterErrorHandler(this));
    }
}
