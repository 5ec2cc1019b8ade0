/*
 * Runs the two withdrawal requests: sending an SMS verification code to the phone number typed in
 * the view, and withdrawing cash to the account typed in the view. Both read their input from the
 * view at call time and hand results to paired consumers and error handlers in this package.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.lifecycle.LifecycleEvent;
import com.wo.zhuan.network.RetrofitClient;
import com.wo.zhuan.network.RxUtils;
import com.wo.zhuan.model.beans.req.MsgCodeRequest;
import com.wo.zhuan.model.beans.req.TakeCashRequest;
import com.wo.zhuan.mvp.WithdrawPresenter;
import com.wo.zhuan.ui.view.WithdrawView;

public class WithdrawPresenterImpl extends BasePresenter<WithdrawView> implements WithdrawPresenter {

    public WithdrawPresenterImpl(WithdrawView rootView) {
        super(rootView);
    }

    /**
     * The phone number is read from the view at call time. Success goes to VerifyCodeConsumer and
     * failure to VerifyCodeErrorHandler.
     */
    @Override
    public void sendVerifyCode() {
        RetrofitClient.getApiService()
                .sendSmsCode(new MsgCodeRequest(view.getPhone()))
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new VerifyCodeConsumer(this), new VerifyCodeErrorHandler(this));
    }

    @Override
    public void withdraw() {

        // The loading dialog is shown before the request is built, and WithdrawSuccessConsumer and
        // WithdrawErrorHandler are left to react to the outcome.
        view.showLoadingDialog();
        TakeCashRequest request = new TakeCashRequest();

        // The account and amount are taken from the view without any empty or range check before
        // the request is sent.
        request.setZhifubao(view.getAlipayAccount());
        request.setRmb(view.getAmount());
        RetrofitClient.getApiService()
                .takeCash(request)
                .compose(RxUtils.bindLifecycle(view.getLifecycleSubject(), LifecycleEvent.DESTROY))
                .subscribe(new WithdrawSuccessConsumer(this), new WithdrawErrorHandler(this));
    }
}
