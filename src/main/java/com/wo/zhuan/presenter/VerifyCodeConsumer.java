package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class VerifyCodeConsumer implements Consumer<String>{

    final WithdrawPresenterImpl owner;

    VerifyCodeConsumer(WithdrawPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        // The server's reply to the code request goes straight to the view.
        owner.view.showSmsCodeResult(reply);
    }
}
