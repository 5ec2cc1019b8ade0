/*
 * No-op auth listener: every callback returns immediately. It can be handed to any code that
 * requires a non-null UMAuthListener when no reaction to auth events is wanted.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class EmptyAuthListener implements UMAuthListener {
    final ListenerRegistry owner;

    EmptyAuthListener(ListenerRegistry owner) {
        this.owner = owner;
    }

    public void onStart(SHARE_MEDIA platform) {
    }

    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
    }

    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
