/*
 * On startup, records the application instance, sets the share SDK debug flag and measures the
 * status bar. It then sets up the AliUtils helper and starts LauncherService.
 */
package com.wo.zhuan.base;

import android.content.Intent;
import android.support.multidex.MultiDexApplication;

import com.umeng.socialize.Config;
import com.wo.zhuan.service.LauncherService;
import com.wo.zhuan.util.AliUtils;
import com.wo.zhuan.util.StatusBarHelper;

public class WozhuanApplication extends MultiDexApplication {

    private static WozhuanApplication instance ;

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before the other steps, so getInstance works for code they run and for
        // ActivityTaskManager.finishAll.
        instance = this ;

        // 友盟分享SDK的DEBUG模式
        Config.DEBUG = AppConstants.DEBUG_ENABLED;

        StatusBarHelper.create().measure(instance);

        AliUtils.init( this );

        // 启动 LauncherService
        startService( new Intent( this, LauncherService.class ) );

    }

    public static WozhuanApplication getInstance(){

        return instance ;

    }

}
