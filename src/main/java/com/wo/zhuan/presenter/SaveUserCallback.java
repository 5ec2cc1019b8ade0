/*
 * Runs after loginByToken succeeds and stores the logged-in user through UserManager.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;

import io.reactivex.functions.Consumer;

class SaveUserCallback implements Consumer<String> {

    final OauthLoginPresenter outer;
    final UserBean user;

    SaveUserCallback(OauthLoginPresenter outer, UserBean user) {
        this.outer = outer;
        this.user = user;
    }

    @Override
    public void accept(String reply) throws Exception {
        // The stored bean takes its name from the view and its token and uid from the oauth
        // result, with loginType 1; the view's saveUser then gets the original oauth bean, not
        // this copy.
        UserBean userBean = new UserBean(outer.view.getUsername(), "");
        userBean.setToken(user.getToken());
        userBean.setUid(user.getUid());
        userBean.setLoginType(1);
        UserManager.getInstance().saveUserBean(userBean);
        UserManager.getInstance().saveUserName(userBean.getUsername());
        outer.view.saveUser(user);
    }
}
