/*
 * Error path of fetchPid: it receives the error already converted by ErrorConsumer, prints its
 * stack trace, and forwards its message to the ZoneCallback when one was given.
 */
package com.wo.zhuan.util;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;

final class PidErrorConsumer extends ErrorConsumer {
    final AliUtils.ZoneCallback callback;

    PidErrorConsumer(AliUtils.ZoneCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable responseThrowable) {

        responseThrowable.printStackTrace();
        // A null callback is allowed; the error is then only printed.
        if (null != callback) {
            callback.onPidError(responseThrowable.message);
        }
    }
}
