/*
 * Error handler for the first stage of login in LoginPresenterImpl, the request that posts the
 * typed username and password.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;
import com.wo.zhuan.model.beans.req.UserBean;

class LoginErrorHandler extends ErrorConsumer {

    final LoginPresenterImpl owner;
    final UserBean requestUserBean;

    LoginErrorHandler(LoginPresenterImpl owner, UserBean requestUserBean) {
        this.owner = owner;
        this.requestUserBean = requestUserBean;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        // The password is nulled before the request bean is saved and the stored user info is
        // cleared, so a failed login keeps the username but drops the password.
        requestUserBean.setPassword(null);
        UserManager.getInstance().saveUserBean(requestUserBean);
        UserManager.getInstance().clearUserInfo();
        // The loading dialog is hidden first, then ErrorConsumer's own handling runs, and only
        // then is the message shown.
        owner.view.hideLoading();
        super.onResponseError(exception);
        owner.view.showMessage(exception.message);
    }
}
