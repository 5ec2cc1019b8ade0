/*
 * Runnable that fires onStart on a share listener, using the platform taken from the share action
 * at the moment it runs.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

class ShareStartRunnable implements Runnable {
    final ListenerRegistry owner;
    final UMShareListener listener;
    final ShareAction shareAction;

    ShareStartRunnable(ListenerRegistry owner, UMShareListener listener, ShareAction shareAction) {
        this.owner = owner;
        this.listener = listener;
        this.shareAction = shareAction;
    }

    public void run() {
        // A null listener is tolerated and simply skipped; the action, however, must be non-null.
        if (this.listener != null) {
            this.listener.onStart(this.shareAction.getPlatform());
        }
    }
}
