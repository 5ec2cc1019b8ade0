// Stand-in for the JD Kepler SDK's entry point (com.kepler.jd.login.KeplerApiManager). No JD sign-in and no
// JD app: init succeeds; checkLoginState and login answer on the main thread from the login state set through
// setLoggedIn (by a test or the start command); openJDUrlPage opens nothing, keeps the url and parameters
// readable and reports STATUS_NO_APP.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

public class KeplerApiManager {
    public static final int NOT_LOGGED_IN = -1;
    public static final int STATUS_NO_APP = -1;

    private static final KeplerApiManager instance = new KeplerApiManager();
    private static boolean loggedIn;
    private static String lastUrl;
    private static KeplerAttachParameter lastParameter;

    /**
     * appKey and appSecret are ignored and onSuccess always follows. The Kepler SDK checks the
     * keys and can report onFailure.
     */
    public static void asyncInitSdk(Application application, String appKey, String appSecret, final AsyncInitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public static KeplerApiManager getWebViewService() {
        return instance;
    }

    public static void setLoggedIn(boolean loggedIn) {
        KeplerApiManager.loggedIn = loggedIn;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static String getLastUrl() {
        return lastUrl;
    }

    public static KeplerAttachParameter getLastParameter() {
        return lastParameter;
    }

    public void checkLoginState(final ActionCallBck callBck) {
        final boolean in = loggedIn;
        post(new Runnable() {
            @Override
            public void run() {
                if (in) {
                    callBck.onDateCall(0, "logged in");
                } else {
                    callBck.onErrCall(NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public void login(Activity activity, final LoginListener listener) {
        final boolean in = loggedIn;
        post(new Runnable() {
            @Override
            public void run() {
                if (in) {
                    listener.authSuccess();
                } else {
                    listener.authFailed(NOT_LOGGED_IN);
                }
            }
        });
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, final OpenAppAction action,
                              int timeout) throws KeplerBufferOverflowException, JSONException {
        lastUrl = url;
        lastParameter = parameter;
        post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(STATUS_NO_APP);
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
