/*
 * Kepler action callback for JDActivity. A data callback reloads activity.url in its WebView only
 * when reloadOnSuccess is set. An error callback starts the Kepler WebView login, passing a
 * LoginResultListener that wraps this callback. Both callbacks return false.
 */
package com.wo.zhuan.ui.activity;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.login.KeplerApiManager;

class JdLoginCallback implements ActionCallBck {
    final JDActivity activity;
    final boolean reloadOnSuccess;

    JdLoginCallback(JDActivity activity, boolean reloadOnSuccess) {
        this.activity = activity;
        this.reloadOnSuccess = reloadOnSuccess;
    }

    @Override
    public boolean onDateCall(int code, String message) {
        if (reloadOnSuccess) {
            activity.webView.loadUrl(activity.url);
        }
        return false;
    }

    @Override
    public boolean onErrCall(int code, String message) {
        KeplerApiManager.getWebViewService().login(activity, new LoginResultListener(this));
        return false;
    }
}
