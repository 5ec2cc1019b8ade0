/*
 * Trade callback whose success and failure handlers both ignore the result, so passing it leaves
 * trade outcomes unhandled.
 */
package com.wo.zhuan.widget.callback;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public class EmptyTradeCallback implements AlibcTradeCallback {
    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
