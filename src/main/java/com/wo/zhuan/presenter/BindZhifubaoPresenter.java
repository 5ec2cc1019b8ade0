package com.wo.zhuan.presenter;

import com.wo.zhuan.mvp.ZhifubaoBindingPresenter;
import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.model.beans.req.BindZhifubaoRequest;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.ui.view.AccountView;

/**
 * Builds the account-binding request from the view and sends it; replies go to
 * BindZhifubaoCallback or BindZhifubaoErrorHandler.
 */
public class BindZhifubaoPresenter extends BasePresenter<AccountView> implements ZhifubaoBindingPresenter{
    public BindZhifubaoPresenter(AccountView rootView) {
        super(rootView);
    }

    @Override
    public void bindZhifubao() {
        // New account, old account and name are read from the view at call time, so each call
        // sends the current input.
        BindZhifubaoRequest request = new BindZhifubaoRequest();
        request.setNewAccount(view.getAlipayAccount());
        request.setOldAccount(view.getOldAccount());
        request.setName(view.getRealName());
        // The request is bound to the DESTROY event of the view's presenter.
        RetrofitClient.getApiService().bindZhifubao(request)
                .compose(RxUtils.<String>bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new BindZhifubaoCallback(this), new BindZhifubaoErrorHandler(this));
    }
}
