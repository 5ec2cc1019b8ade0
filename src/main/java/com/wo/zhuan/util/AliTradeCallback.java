/*
 * Receives the result of the item-detail page opened by AliUtils.openDetail. Success is only
 * logged, and failures are logged with code and message. Only code -1 is also shown to the user,
 * as a short toast over the activity passed in.
 */
package com.wo.zhuan.util;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.wo.zhuan.ui.activity.RxActivity;

final class AliTradeCallback implements AlibcTradeCallback {
    /**
     * Activity used as the toast context, so toasts appear over the page that started the trade.
     */
    final RxActivity activity;

    AliTradeCallback(RxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        LogUtil.log("AliUtils", "request success");
    }

    @Override
    public void onFailure(int code, String msg) {

        LogUtil.log("AliUtils", "code=" + code + ", msg=" + msg);

        // Any other failure code is only logged and produces no visible feedback.
        if (code == -1) {
            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        }
    }
}
