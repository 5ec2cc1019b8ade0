/*
 * Login listener used by AppInitializer.login; both auth outcomes are ignored.
 */
package com.wo.zhuan.util;

import com.kepler.jd.Listener.LoginListener;

final class LoginCallback implements LoginListener {
@Override
public void authSuccess() {

}


@Override
public void authFailed(int errCode) {

}
}
