/*
 * Runnable that reports a share failure for a platform whose app is not installed. When run, it
 * calls onError on the given share listener with the action's platform and a Throwable whose
 * message is the not-install status message followed by a tip.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.model.ShareStatus;
import com.umeng.socialize.utils.SocializeConstants;

class ShareNotInstalledRunnable implements Runnable {
    final ListenerRegistry owner;
    final UMShareListener listener;
    final ShareAction shareAction;

    ShareNotInstalledRunnable(ListenerRegistry owner, UMShareListener listener, ShareAction shareAction) {
        this.owner = owner;
        this.listener = listener;
        this.shareAction = shareAction;
    }

    public void run() {
        // The platform is read from the action at run time. Both the listener and the action must
        // be non-null, since neither is checked.
        this.listener.onError(this.shareAction.getPlatform(), new Throwable(ShareStatus.NotInstall.getMessage() + SocializeConstants.NOT_INSTALL_TIP));
    }
}
