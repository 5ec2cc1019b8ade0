/*
 * Overrides onResponseError with an empty body, so a failed history load leaves the message list
 * and loadMoreItem untouched.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.network.ErrorConsumer;
import com.wo.zhuan.network.ExceptionHandle;

class ChatLoadErrorHandler extends ErrorConsumer {
    ChatActivity activity;

    ChatLoadErrorHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onResponseError(ExceptionHandle.ResponseThrowable responseThrowable) {

    }
}
