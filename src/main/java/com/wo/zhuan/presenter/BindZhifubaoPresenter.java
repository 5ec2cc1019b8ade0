package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.ReloadPresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.BindZhifubaoRequest;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.ProfileView;

/**
 * Builds the account-binding request from the view and sends it; replies go to SmsCallback or
 * SmsErrorHandler.
 */
public class BindZhifubaoPresenter extends BasePresenter<ProfileView> implements ReloadPresenter{
    public BindZhifubaoPresenter(ProfileView rootView) {
        super(rootView);
    }

    @Override
    public void reload() {
        // New account, old account and name are read from the view at call time, so each reload
        // sends the current input.
        BindZhifubaoRequest request = new BindZhifubaoRequest();
        request.setNewAccount(view.getNewAccount());
        request.setOldAccount(view.getOldAccount());
        request.setName(view.getName());
        // The request is bound to the DESTROY event of the view's presenter.
        RetrofitClient.getApiService().bindZhifubao(request)
                .compose(RxUtils.<String>bindLifecycle(view.getPresenter(), LifecycleEvent.DESTROY))
                .subscribe(new SmsCallback(this), new SmsErrorHandler(this));
    }
}
