/*
 * Success path of fetchPid: it delivers the server's pid to the ZoneCallback, except on a
 * TaobaoActivity whose page already holds a different pid. In that case the page is closed and a
 * long "page timed out" toast is shown, and the callback is not called at all.
 */
package com.wo.zhuan.util;

import android.text.TextUtils;

import com.wo.zhuan.model.beans.res.PidResult;
import com.wo.zhuan.ui.activity.RxActivity;
import com.wo.zhuan.ui.activity.TaobaoActivity;

import io.reactivex.functions.Consumer;

final class PidResultConsumer implements Consumer<PidResult> {
    final AliUtils.ZoneCallback callback;
    final RxActivity activity;

    PidResultConsumer(AliUtils.ZoneCallback callback, RxActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void accept(PidResult result) throws Exception {
        // A null callback or null result makes the whole response a no-op.
        if (callback != null && result != null) {
            String pid = result.pid;

            // 页面已有的 pid 与返回的不一致时关闭页面
            if (activity instanceof TaobaoActivity) {

                TaobaoActivity taobaoActivity = (TaobaoActivity) activity;
                // Example: page pid "" or "p1" with server pid "p1" is accepted; page pid "p2"
                // with server pid "p1" closes the page.
                if (TextUtils.isEmpty(taobaoActivity.pid) ||
                        taobaoActivity.pid.equals(pid)) {
                    callback.onPidReceived(pid);
                } else {
                    taobaoActivity.finish();
                    ToastUtils.showLong("页面超时，请重新打开页面下单哦~");
                }
            } else {
                // Any other activity type gets the pid without a comparison.
                callback.onPidReceived(pid);
            }
        }
    }
}
