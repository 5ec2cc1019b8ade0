/*
 * Models one platform tile: a title, an image URL, the Intent to launch and a platform number. The
 * one-argument getSome returns three fixed tiles, while the paged getSome takes four IconBean
 * entries per page and picks JDActivity or TaobaoActivity intents; getTaobaoIntent and
 * getJingdongIntent fill the extras those activities are given.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Context;
import android.content.Intent;

import com.wo.zhuan.model.beans.res.IconBean;
import com.wo.zhuan.ui.activity.JDActivity;
import com.wo.zhuan.ui.activity.TaobaoActivity;
import com.wo.zhuan.ui.activity.TaobaoHomeActivity;
import com.wo.zhuan.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatformCategoryBean {
    private String imgRes;
    private String title;

    private Intent intent;
    /**
     * Stays 0 unless set, which includes every tile built by the three-argument getItem.
     */
    private int platForm = 0;

    public int getPlatForm() {
        return platForm;
    }

    public void setPlatForm(int platForm) {
        this.platForm = platForm;
    }

    public String getImgRes() {
        return imgRes;
    }

    public void setImgRes(String imgRes) {
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * All three tiles launch TaobaoHomeActivity and differ only in title, image and platform
     * numbers 0, 1 and 2.
     */
    public static List<PlatformCategoryBean> getSome(final Context context) {
        List<PlatformCategoryBean> items = new ArrayList<>();
        items.add(getItem("淘宝", "http://static.example/Public/app/enter_taobao.png", new
                Intent(context, TaobaoHomeActivity.class), 0));
        items.add(getItem("天猫", "http://static.example/Public/app/enter_tianmao.png", new
                Intent(context, TaobaoHomeActivity.class), 1));
        items.add(getItem("京东", "http://static.example/Public/app/enter_jingdong.png", new
                Intent(context, TaobaoHomeActivity.class), 2));
        return items;
    }

    /**
     * Delegates to the three-argument getItem and then sets the platform, so both overloads build
     * tiles the same way.
     */
    public static PlatformCategoryBean getItem(String title, String imgResUrl, Intent intent,
                                               int platform) {
        PlatformCategoryBean categoryBean = getItem(title, imgResUrl, intent);
        categoryBean.setPlatForm(platform);
        return categoryBean;
    }

    public static PlatformCategoryBean getItem(String title, String imgResUrl, Intent intent) {
        PlatformCategoryBean categoryBean = new PlatformCategoryBean();
        categoryBean.setImgRes(imgResUrl);
        categoryBean.setTitle(title);
        categoryBean.setIntent(intent);
        return categoryBean;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * 一个Page的显示Item，一个Type为一个Page
     */
    public static List<PlatformCategoryBean> getSome(final Context context, final int type,
                                                     List<IconBean> iconBeen) {
        LogUtil.log("type....." + type);
        List<PlatformCategoryBean> items = new ArrayList<>();
        // The page type selects a block of four: type 1 reads indices 4 to 7. The list must hold
        // at least (type + 1) * 4 icons or get throws IndexOutOfBoundsException, and a negative
        // type also fails.
        for (int i = type * 4; i < (type + 1) * 4; i++) {
            IconBean iconBean = iconBeen.get(i);
            // Only page type 2 builds JDActivity intents; all other pages target TaobaoActivity,
            // and none of these tiles gets a platform number.
            if (type == 2) {
                items.add(getItem(iconBean.getName(), iconBean.getImg(), getJingdongIntent
                        (context, iconBean.getUrl(), iconBean.getName())));
            } else {
                items.add(getItem(iconBean.getName(), iconBean.getImg(), getTaobaoIntent
                        (context, iconBean.getUrl(), iconBean.getName())));
            }
        }
        return items;
    }

    public static Intent getTaobaoIntent(final Context context, final String url, final String
            title) {
        Intent intent = new Intent(context, TaobaoActivity.class);
        intent.putExtra("url_key", url);
        intent.putExtra("title_key", title);
        return intent;
    }

    /**
     * Uses bundle_url and bundle_title as extra keys, unlike the url_key and title_key used for
     * TaobaoActivity.
     */
    public static Intent getJingdongIntent(final Context context, final String url, final String
            title) {
        Intent intent = new Intent(context, JDActivity.class);
        intent.putExtra("bundle_url", url);
        intent.putExtra("bundle_title", title);
        return intent;

    }
}
