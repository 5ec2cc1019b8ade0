/*
 * Pairs a display title and a drawable resource id with the Intent to launch, and its two static
 * factories return fixed, freshly built lists of such entries.
 */
package com.wo.zhuan.ui.adapter.bean;

import android.content.Context;
import android.content.Intent;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.ApprenticeActivity;
import com.wo.zhuan.ui.activity.HelpActivity;
import com.wo.zhuan.ui.activity.ShareHaobaoActivity;
import com.wo.zhuan.ui.activity.UserInfoActivity;
import com.wo.zhuan.util.ContactIntents;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文
 */

public class ImageTextBean
{
    private String title;
    /**
     * A drawable resource id from R, not a URL.
     */
    private int icon;
    private Intent intent;

    public Intent getIntent()
    {
        return intent;
    }

    public void setIntent(Intent intent)
    {
        this.intent = intent;
    }


    /**
     * Every field is set here and can later be replaced through its setter; nothing is validated,
     * so a null title or intent passes through.
     */
    public ImageTextBean(String title, int icon, Intent intent)
    {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    /**
     * Returns four entries in this order: apprentices, promotion link, help center and settings,
     * each an explicit Intent to its activity built from the given context.
     */
    public static List<ImageTextBean> getSomeUserItems(final Context context)
    {
        List<ImageTextBean> imageTextBeen = new ArrayList<>();
        imageTextBeen.add(new ImageTextBean("我的徒弟", R.drawable.apprentice, new Intent(context,
                ApprenticeActivity.class)));
        imageTextBeen.add(new ImageTextBean("推广链接", R.drawable.tuiguang_lianjie,
                new Intent(context, ShareHaobaoActivity.class)));
        imageTextBeen.add(new ImageTextBean("帮助中心", R.drawable.user_help, new Intent(context,
                HelpActivity.class)));
        imageTextBeen.add(new ImageTextBean("设置中心", R.drawable.user_set, new Intent(context,
                UserInfoActivity.class)));
        return imageTextBeen;
    }

    /**
     * Returns three contact entries, for messaging, email and phone, whose intents come from
     * ContactIntents builders given a fixed contact value and the context; a new list is built on
     * every call.
     */
    public static List<ImageTextBean> getSomeContactItems(final Context context)
    {

        List<ImageTextBean> imageTextBeen = new ArrayList<>();
        imageTextBeen.add(new ImageTextBean("QQ联系", R.drawable.help_qq,ContactIntents.buildQqIntent
                ("123456789",context)));
        imageTextBeen.add(new ImageTextBean("邮箱联系", R.drawable.help_email,ContactIntents
                .buildEmailIntent("support@mail.example",context)));
        imageTextBeen.add(new ImageTextBean("电话联系", R.drawable.help_tel,ContactIntents.buildPhoneIntent
                ("12345678901",context)));
        return imageTextBeen;
    }


}
