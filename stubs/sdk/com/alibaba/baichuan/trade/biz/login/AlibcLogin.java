// Stand-in for the Alibaba Baichuan login state (AlibcLogin): logged in while the ali auth stand-in
// (LoginServiceImpl) holds a session.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.login.LoginServiceImpl;

public class AlibcLogin {
    private static final AlibcLogin instance = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return LoginServiceImpl.getSession() != null;
    }
}
