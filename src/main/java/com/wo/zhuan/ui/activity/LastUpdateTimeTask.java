package com.wo.zhuan.ui.activity;

import com.wo.zhuan.event.LastUpdateTimeEvent;
import com.wo.zhuan.util.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores the current time in ms under "last_update_time", hands a LastUpdateTimeEvent to the
 * default EventBus, then starts the activity's version check.
 */
class LastUpdateTimeTask implements Runnable {

    final MainActivity activity;

    LastUpdateTimeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Prefs.setLong(MainActivity.LAST_UPDATE_KEY, System.currentTimeMillis());
        EventBus.getDefault().post(new LastUpdateTimeEvent());
        new UpdateCheckThread(activity).start();
    }
}
