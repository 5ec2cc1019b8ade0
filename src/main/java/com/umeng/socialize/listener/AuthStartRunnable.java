/*
 * Runnable holding an auth listener and a platform; running it calls onStart on that listener,
 * letting the start event be scheduled on another thread rather than delivered inline.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class AuthStartRunnable implements Runnable {
    final ListenerRegistry owner;
    final UMAuthListener listener;
    final SHARE_MEDIA platform;

    AuthStartRunnable(ListenerRegistry owner, UMAuthListener listener, SHARE_MEDIA platform) {
        this.owner = owner;
        this.listener = listener;
        this.platform = platform;
    }

    public void run() {
        // There is no null check, so a null listener makes run throw.
        this.listener.onStart(this.platform);
    }
}
