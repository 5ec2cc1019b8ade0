/*
 * Completion hook for the pull-to-refresh frame whose run forwards to a callback, here the header,
 * so the frame's completion waits until resume() is called; with a null callback run does nothing.
 */
package com.wo.zhuan.widget.refresh;

import in.srain.cube.views.ptr.PtrUIHandlerHook;

public class RefreshCompleteHook extends PtrUIHandlerHook {
    private final RefreshCompleteCallback callback;
    public interface RefreshCompleteCallback {
        void onRefreshComplete();
    }

    public RefreshCompleteHook(RefreshCompleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onRefreshComplete();
        }
    }
}
