/*
 * Success path of a WithdrawPresenterImpl request: the server's reply string goes to
 * onTakeCashSuccess, and then the loading indicator is hidden.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class WithdrawSuccessConsumer implements Consumer<String>{

    /**
     * The presenter's view is read on each reply.
     */
    final WithdrawPresenterImpl owner;

    WithdrawSuccessConsumer(WithdrawPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        // Status first, then hideLoading, matching WithdrawErrorHandler on the failure path.
        owner.view.onTakeCashSuccess(reply);
        owner.view.hideLoading();
    }
}
