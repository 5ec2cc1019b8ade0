// Stand-in for the ali auth SDK's logout callback (com.ali.auth.third.login.callback.LogoutCallback).
package com.ali.auth.third.login.callback;

public interface LogoutCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
