// Stand-in for the ali auth SDK's login service (com.ali.auth.third.login.LoginServiceImpl). No Taobao sign-in:
// auth succeeds on the main thread while a session was set through setSession (signed in already), or else
// signs in the account set through setAccount (by a test or the start command), else fails; logout drops the
// session.
package com.ali.auth.third.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;

public class LoginServiceImpl implements LoginService {
    public static final int NO_ACCOUNT = -1;

    private static Session session;
    private static Session account;

    public static void setSession(Session session) {
        LoginServiceImpl.session = session;
    }

    /** The Taobao account a sign-in would give; null means the sign-in fails. */
    public static void setAccount(Session account) {
        LoginServiceImpl.account = account;
    }

    public static Session getSession() {
        return session;
    }

    @Override
    public void auth(Activity activity, final LoginCallback callback) {
        final Session signedIn = session != null ? session : account;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn != null) {
                    session = signedIn;
                    callback.onSuccess(signedIn);
                } else {
                    callback.onFailure(NO_ACCOUNT, "no Taobao account");
                }
            }
        });
    }

    @Override
    public void logout(Activity activity, final LogoutCallback callback) {
        session = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
