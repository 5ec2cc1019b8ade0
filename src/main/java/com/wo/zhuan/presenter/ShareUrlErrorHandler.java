/*
 * Error handler for MainPresenterImpl.loadShareUrl. It only logs the message, so any share_url
 * already in Prefs stays as it was.
 */
package com.wo.zhuan.presenter;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle.ResponseThrowable;
import com.wo.zhuan.util.LogUtil;

class ShareUrlErrorHandler extends ErrorConsumer {
    final MainPresenterImpl owner;

    ShareUrlErrorHandler(MainPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    protected void onResponseError(ResponseThrowable exception) {
        LogUtil.log("存储sp", exception.message);
    }
}
