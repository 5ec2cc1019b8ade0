// Stand-in for the ali auth SDK's login service (com.ali.auth.third.login.LoginService).
package com.ali.auth.third.login;

import android.app.Activity;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.login.callback.LogoutCallback;

public interface LoginService {
    void auth(Activity activity, LoginCallback callback);

    void logout(Activity activity, LogoutCallback callback);
}
