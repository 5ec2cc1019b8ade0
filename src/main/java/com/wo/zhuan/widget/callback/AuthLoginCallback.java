/*
 * Receives the login result and reports it to an order view held by a soft reference, setting a
 * success or retry prompt in its message field and then calling its onRefresh. Once clearRef has
 * run, or the view has been collected, both callbacks do nothing.
 */
package com.wo.zhuan.widget.callback;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.wo.zhuan.widget.BaseRefreshOderView;

import java.lang.ref.SoftReference;

public class AuthLoginCallback implements LoginCallback{
    /**
     * Soft, so a pending login does not keep the view alive.
     */
    SoftReference<BaseRefreshOderView> clearRef;
    public AuthLoginCallback(BaseRefreshOderView baseRefreshOderView) {
        this.clearRef = new SoftReference<>(baseRefreshOderView);
    }

    @Override
    public void onSuccess(Session session) {
        if (clearRef.get() != null) {
            BaseRefreshOderView baseRefreshOderView = clearRef.get();
            baseRefreshOderView.message = "淘宝授权成功~\n再点一次拉取订单呦~";

            baseRefreshOderView.onRefresh();
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (clearRef.get() != null) {
            BaseRefreshOderView baseRefreshOderView = clearRef.get();
            baseRefreshOderView.message = "淘宝授权失败~\n请重试~";

            baseRefreshOderView.onRefresh();
        }
    }

    public void clearRef() {
        if (clearRef != null) {
            clearRef.clear();
        }
    }
}
