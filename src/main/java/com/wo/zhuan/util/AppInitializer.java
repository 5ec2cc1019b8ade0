/*
 * Wraps the Kepler SDK for app startup, login and search. init should run once with the
 * Application before login, and hands the SDK a JdInitListener; login passes a LoginCallback;
 * openJdSearch builds a mobile JD search URL and opens it in JDActivity.
 */
package com.wo.zhuan.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.ui.activity.JDActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppInitializer {
    private static final String APP_KEY = "YOUR_KEPLER_APP_KEY";
    private static final String APP_SECRET = "YOUR_KEPLER_APP_SECRET";

    private static final  String JD_BACK_TAG_ID ="YOUR_JD_BACK_TAG_ID" ;

    public static void init(Application application) {
        KeplerApiManager.asyncInitSdk(application, APP_KEY, APP_SECRET,
                new JdInitListener());
    }

    public static void login(Activity activity) {
        LoginListener loginListener = new LoginCallback();
        KeplerApiManager.getWebViewService().login(activity, loginListener);
    }
    /**
     * The keyword is URL-encoded as UTF-8, so a space becomes "+" and Chinese text becomes percent
     * escapes; a null keyword is not caught here.
     */
    public static void openJdSearch(Context context, String strContent) {
        try {
            String encodeContent = URLEncoder.encode(strContent,"UTF-8");
            JDActivity.start(context, "京东", "https://so.m.jd.com/ware/search.action?keyword="+encodeContent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ToastUtils.showShort("输入内容不合法");
        }
    }
}
