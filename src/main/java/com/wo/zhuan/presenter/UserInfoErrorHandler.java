/*
 * Error handler for MainPresenterImpl.loadUserInfo. It shows the failure message through
 * showRefreshError and does not touch the stored user info.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;

class UserInfoErrorHandler extends ErrorConsumer {
    final MainPresenterImpl owner;

    UserInfoErrorHandler(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        owner.view.showRefreshError(exception.message);
    }
}
