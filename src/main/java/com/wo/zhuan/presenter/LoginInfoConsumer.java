/*
 * Final success step of login. After the token login on the pid service succeeds, it copies the
 * token and uid from the first reply into the request bean, saves the bean and the username, and
 * reports success to the view.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;

import io.reactivex.functions.Consumer;

class LoginInfoConsumer implements Consumer<String> {
    final LoginPresenterImpl owner;
    final UserBean requestUserBean;
    final UserBean resultUserBean;

    LoginInfoConsumer(LoginPresenterImpl owner, UserBean requestUserBean, UserBean resultUserBean) {
        this.owner = owner;
        this.requestUserBean = requestUserBean;
        this.resultUserBean = resultUserBean;
    }

    @Override
    public void accept(String reply) throws Exception {
        // The reply string is never read; only resultUserBean from the first stage supplies the
        // token and uid.
        requestUserBean.setToken(resultUserBean.getToken());
        requestUserBean.setUid(resultUserBean.getUid());
        requestUserBean.setLoginType(0);
        UserManager.getInstance().saveUserBean(requestUserBean);
        UserManager.getInstance().saveUserName(requestUserBean.getUsername());
        owner.view.hideLoading();
        owner.view.onLoginSuccess(resultUserBean);
    }
}
