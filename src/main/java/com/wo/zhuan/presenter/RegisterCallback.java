/*
 * Passes the server's reply string after a successful registration to the view's
 * onRegisterSuccess, reading outer.view when it arrives.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class RegisterCallback implements Consumer<String> {

    final RegisterPresenter outer;

    RegisterCallback(RegisterPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        outer.view.onRegisterSuccess(reply);
    }
}
