/*
 * Logs whether the asynchronous trade SDK start-up that AliUtils.init begins succeeded, tagging
 * both outcomes "AliUtils".
 */
package com.wo.zhuan.util;

import android.util.Log;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

final class AliInitCallback implements AlibcTradeInitCallback {
    @Override
    public void onSuccess() {
        Log.e("AliUtils","百川电商成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only the numeric code is logged on failure; msg is discarded.
        Log.e("AliUtils","百川电商失败" + code);
    }
}
