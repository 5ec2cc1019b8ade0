/*
 * Exposes account actions to JavaScript running in a WebView: a login-state check, opening the
 * login screen, the current user's info as JSON, and sign-out through AccountActivity.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.wo.zhuan.base.ActivityTaskManager;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.listener.JsInterface;

class AccountJsBridge implements JsInterface {
    final AccountActivity activity;

    AccountJsBridge(AccountActivity activity) {
        this.activity = activity;
    }

    /**
     * 判断是否登录
     *
     * @return 登录 true 未登录 false
     */
    @JavascriptInterface
    public boolean isUserLogin() {
        // Logged in only means UserManager currently holds a UserBean, so no server call is made.
        return UserManager.getInstance().getUserBean() != null;
    }

    /**
     * 登录接口
     */
    @JavascriptInterface
    public void login() {
        // Login opens from whichever activity the task manager reports on top, and the call does
        // nothing when there is none.
        Activity context = ActivityTaskManager.getInstance().getTopActivity();
        if (context != null) {
            LoginActivity.start(context);
        }
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    @JavascriptInterface
    public String getUserInfo() {
        return activity.toJson(UserManager.getInstance().getUserInfo());
    }

    /**
     * 登出接口
     */
    @JavascriptInterface
    public void unLogin() {
        activity.logout();
    }

}
