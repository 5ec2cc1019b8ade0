package com.wo.zhuan.ui.activity;

import com.kepler.jd.Listener.LoginListener;

/**
 * Result of the JD login that JdLoginCallback starts. It goes back to the main thread through
 * JDActivity's handler: success reloads the page (JDReloadTask), failure shows a retry toast
 * (JDAuthFailTask).
 */
class LoginResultListener implements LoginListener {
    final JdLoginCallback owner;

    LoginResultListener(JdLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void authSuccess() {
        owner.activity.handler.post(owner.activity.reloadTask);
    }

    @Override
    public void authFailed(int code) {
        owner.activity.handler.post(owner.activity.authFailTask);
    }
}
