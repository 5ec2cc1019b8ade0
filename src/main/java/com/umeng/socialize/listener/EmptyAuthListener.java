package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.model.Platform;

import java.util.Map;

/**
 * Auth listener whose callbacks do nothing, so events passed to it are dropped.
 */
class EmptyAuthListener implements UMAuthListener {
    final ListenerRegistry owner;

    EmptyAuthListener(ListenerRegistry owner) {
        this.owner = owner;
    }

    public void onStart(Platform platform) {
    }

    public void onComplete(Platform platform, int action, Map<String, String> data) {
    }

    public void onError(Platform platform, int action, Throwable throwable) {
    }

    public void onCancel(Platform platform, int action) {
    }
}
