package com.wo.zhuan.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wo.zhuan.base.AnalyticsInitializer;
import com.wo.zhuan.database.DatabaseManager;
import com.wo.zhuan.util.AppInitializer;
import com.wo.zhuan.util.Downloader;

import cn.jpush.android.api.JPushInterface;

/**
 * Started once by WozhuanApplication. Sets up what the app needs from the start and nothing else
 * sets up: the database context, Umeng analytics, the JD Kepler SDK, JPush and the file
 * downloader. Then it stops.
 */
public class LauncherService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.getInstance().setContext(getApplicationContext());
        AnalyticsInitializer.getInstance().init(getApplicationContext());
        AppInitializer.init(getApplication());
        JPushInterface.init(getApplicationContext());
        Downloader.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
