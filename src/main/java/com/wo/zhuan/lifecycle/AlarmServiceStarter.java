/*
 * Runnable whose run sends the action_start_service_alarm broadcast through the application
 * instance, on whichever thread runs it.
 */
package com.wo.zhuan.lifecycle;

import android.content.Intent;

import com.wo.zhuan.base.WozhuanApplication;

public class AlarmServiceStarter implements Runnable {
    @Override
    public void run() {
        WozhuanApplication.getInstance().sendBroadcast(new Intent("action_start_service_alarm"));
    }
}
