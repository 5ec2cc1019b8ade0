/*
 * Success handler of the first login stage. It does not touch the view and hands both beans to
 * requestPid, so the loading dialog stays up until the second stage ends.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.req.UserBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class LoginSuccessConsumer implements Consumer<UserBean> {
    final LoginPresenterImpl owner;
    final UserBean requestUserBean;

    LoginSuccessConsumer(LoginPresenterImpl owner, UserBean requestUserBean) {
        this.owner = owner;
        this.requestUserBean = requestUserBean;
    }

    @Override
    public void accept(@NonNull UserBean resultUserBean) throws Exception {
        owner.requestPid(requestUserBean,resultUserBean);
    }
}
