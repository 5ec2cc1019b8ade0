/*
 * Shows the reply of BindPhonePresenter.sendSmsCode through showMsgCode; it shares the presenter
 * with BindPhoneCallback but calls a different view method.
 */
package com.wo.zhuan.presenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class MsgCodeCallback implements Consumer<String> {

    final BindPhonePresenter outer;

    MsgCodeCallback(BindPhonePresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull String reply) throws Exception {
        outer.view.showMsgCode(reply);
    }
}
