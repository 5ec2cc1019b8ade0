/*
 * First link of the login chain: passes the UserBean returned by oauthLogin to
 * OauthLoginPresenter.saveUser, which starts the second request, and tells the view nothing yet.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.model.beans.req.UserBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class OauthLoginSuccessCallback implements Consumer<UserBean> {

    final OauthLoginPresenter outer;

    OauthLoginSuccessCallback(OauthLoginPresenter outer) {
        this.outer = outer;
    }

    @Override
    public void accept(@NonNull UserBean userBean) throws Exception {
        outer.saveUser(userBean);
    }
}
