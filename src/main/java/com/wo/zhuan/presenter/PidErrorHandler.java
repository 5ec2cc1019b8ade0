/*
 * Error handler for the second login stage, the token login on the pid service. It follows
 * LoginErrorHandler step for step.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;
import com.wo.zhuan.model.beans.req.UserBean;

class PidErrorHandler extends ErrorConsumer {

    final LoginPresenterImpl owner;
    final UserBean requestUserBean;

    PidErrorHandler(LoginPresenterImpl owner, UserBean requestUserBean) {
        this.owner = owner;
        this.requestUserBean = requestUserBean;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        // Even though the first stage succeeded, the password is nulled before saving and the
        // stored user info is cleared, so only the username stays stored.
        requestUserBean.setPassword(null);
        UserManager.getInstance().saveUserBean(requestUserBean);
        UserManager.getInstance().clearUserInfo();
        owner.view.hideLoading();
        super.onResponseError(exception);
        owner.view.showMessage(exception.message);
    }
}
