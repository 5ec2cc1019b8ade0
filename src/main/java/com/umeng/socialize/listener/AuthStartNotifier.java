/*
 * Runnable that, when run, calls onStart for one platform on a given auth listener, so the start
 * callback can be posted to a handler or executor instead of fired inline.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class AuthStartNotifier implements Runnable {
    final ListenerRegistry owner;
    final UMAuthListener listener;
    final SHARE_MEDIA platform;

    AuthStartNotifier(ListenerRegistry owner, UMAuthListener listener, SHARE_MEDIA platform) {
        this.owner = owner;
        this.listener = listener;
        this.platform = platform;
    }

    public void run() {
        // The listener is not null-checked, so it must be non-null when this is posted.
        this.listener.onStart(this.platform);
    }
}
