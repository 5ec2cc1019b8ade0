package com.wo.zhuan.ui.activity;

import com.google.gson.Gson;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.listener.JsInterface;
import com.wo.zhuan.model.beans.res.UserInfoBean;

/**
 * Web page of a banner advert whose open type is not "taobao" (BannerBean). The page gets the
 * "account" script bridge (AccountJsBridge) to ask for login state and user info, start a login
 * or log out.
 */
public class AccountActivity extends H5CallNativeActivity {
    private String url;
    private String title;

    @Override
    protected void initExtra() {
        url = getIntent().getStringExtra("url_key");
        title = getIntent().getStringExtra("title_key");
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public JsInterface createJsBridge() {
        return new AccountJsBridge(this);
    }

    @Override
    public String getJsBridgeName() {
        return "account";
    }

    /**
     * The user info as JSON for the page; "null" when nobody is logged in.
     */
    String toJson(UserInfoBean userInfo) {
        return new Gson().toJson(userInfo);
    }

    /**
     * Clears the stored login and user info, as the settings screen's logout does.
     */
    void logout() {
        UserManager.getInstance().clearUserBean();
        UserManager.getInstance().clearUserInfo();
    }
}
