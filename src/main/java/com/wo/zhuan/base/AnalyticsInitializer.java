/*
 * Starts the analytics SDK with an app key and a fixed channel string, then sets the session gap.
 */
package com.wo.zhuan.base;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * 描   述：友盟统计的初始化
 */
public class AnalyticsInitializer {

    private static final AnalyticsInitializer instance = new AnalyticsInitializer() ;

    private AnalyticsInitializer(){}

    public static AnalyticsInitializer getInstance(){
        return instance ;
    }

    public void init( Context context ){

        String channel = "1000";

        Log.i( "channel", channel );

        MobclickAgent.UMAnalyticsConfig config
                = new MobclickAgent.UMAnalyticsConfig( context, "YOUR_UMENG_APP_KEY", channel  );

        MobclickAgent.startWithConfigure(config);

        // 3 * 60 * 1000 = 180000 ms, which is three minutes, passed as the session-continue
        // interval.
        MobclickAgent.setSessionContinueMillis( 3 * 60 * 1000 );

    }

}
