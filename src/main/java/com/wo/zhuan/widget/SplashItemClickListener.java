/*
 * Handles a click on a splash page. If the item has an intent, it calls
 * Prefs.setBoolean("has_splash", true), starts that intent and finishes the host activity.
 */
package com.wo.zhuan.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wo.zhuan.ui.adapter.bean.BannerItemBean;
import com.wo.zhuan.util.Prefs;

class SplashItemClickListener implements View.OnClickListener {
    final SplashView.SplashPagerAdapter adapter;
    final BannerItemBean item;

    SplashItemClickListener(SplashView.SplashPagerAdapter adapter, BannerItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        Intent intent = item.getIntent();
        // An item without an intent makes its page inert: the splash stays and nothing is
        // recorded.
        if (null != intent) {
            // The cast requires the SplashView to have been created with an Activity as its
            // context. Any other context throws ClassCastException.
            Activity activity = (Activity) adapter.splashView.getContext();
            Prefs.setBoolean("has_splash", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
