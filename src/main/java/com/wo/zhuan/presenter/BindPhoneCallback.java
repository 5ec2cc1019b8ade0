/*
 * Shows the server's reply string through the view's showBindPhoneSuccess once
 * BindPhonePresenter.bindPhone succeeds.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class BindPhoneCallback implements Consumer<String> {

    final BindPhonePresenter outer;

    BindPhoneCallback(BindPhonePresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        outer.view.showBindPhoneSuccess(reply);
    }
}
