/*
 * Receives the result of URL-based trade pages opened by AliUtils.openUrl. Its behaviour matches
 * the detail-page callback. Success is logged, every failure is logged with code and message, and
 * only code -1 becomes a short toast over the supplied activity.
 */
package com.wo.zhuan.util;

import android.widget.Toast;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.wo.zhuan.ui.activity.RxActivity;

final class AliTradeToastCallback implements AlibcTradeCallback {
    final RxActivity activity;

    AliTradeToastCallback(RxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        LogUtil.log("AliUtils", "request success");
    }

    @Override
    public void onFailure(int code, String msg) {

        LogUtil.log("AliUtils", "code=" + code + ", msg=" + msg);

        // Only -1 reaches the user; for example, code -2 would appear only in the log.
        if (code == -1) {
            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        }
    }
}
