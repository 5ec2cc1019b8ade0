/*
 * Opens a WeChat share panel for a web link with a fixed title, description and thumbnail. It also
 * builds the share link from a host saved in preferences. A logged-in user's uid is appended as a
 * query parameter, and without a saved host a built-in default host is used.
 */
package com.wo.zhuan.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wo.zhuan.R;
import com.wo.zhuan.base.UserManager;

public class ShareUtils {

    /**
     * One listener instance is shared by every share, since it keeps no per-share state.
     */
    private static final UMShareListener shareListener = new ShareListener();

    public static void share(Activity context, String url) {
        LogUtil.log("url...fenxiang...." + url);
        UMWeb web = new UMWeb(url);
        web.setTitle("用花掉的钱存起来赚利息");
        // The thumbnail is decoded from the app's share_logo drawable on each call.
        web.setThumb(new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo)));
        web.setDescription("用我赚在淘宝天猫购物，花的钱等于存进余额宝，签到每天赚取利息！");
        new ShareAction(context)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * 分享主页
     */
    public static String getShareUrl() {
        String url = Prefs.getString("share_url", "");

        String shareStr = "";
        if (UserManager.getInstance().getUserBean() != null) {
            if(TextUtils.isEmpty(url)){
                shareStr = "http://api.shop-app.example:8686" + "/share?uid=" + UserManager.getInstance().getUserBean().getUid();

            }else{
                shareStr = "http://" + url + "/share?uid=" + UserManager.getInstance().getUserBean().getUid();

            }
        } else {
            shareStr = (TextUtils.isEmpty(url) ? "http://api.shop-app.example:8686" : "http://" + url) + "/share";
        }
        return shareStr;
    }
    /**
     * 通过后缀分享
     */
    public static String getShareUrlForPath(String path) {
        // Same rules as getShareUrl, but with the caller's path instead of "share"; path should
        // not start with "/", since one is added.
        String url = Prefs.getString("share_url", "");

        String shareStr = "";
        if (UserManager.getInstance().getUserBean() != null) {
            if(TextUtils.isEmpty(url)){
                shareStr = "http://api.shop-app.example:8686" + "/" + path + "?uid=" + UserManager.getInstance().getUserBean().getUid();

            }else{
                shareStr = "http://" + url + "/" + path + "?uid=" + UserManager.getInstance().getUserBean().getUid();

            }
        } else {
            shareStr = (TextUtils.isEmpty(url) ? "http://api.shop-app.example:8686" : "http://" + url) + "/" + path;
        }
        return shareStr;
    }
}
