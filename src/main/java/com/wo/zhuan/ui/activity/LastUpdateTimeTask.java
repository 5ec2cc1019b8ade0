package com.wo.zhuan.ui.activity;

import com.wo.zhuan.event.LastUpdateTimeEvent;
import com.wo.zhuan.util.Prefs;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores the current time in ms under "last_update_time", then hands a LastUpdateTimeEvent to the
 * default EventBus.
 */
class LastUpdateTimeTask implements Runnable {

    final MainActivity activity;

    LastUpdateTimeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Prefs.setLong("last_update_time", System.currentTimeMillis());
        EventBus.getDefault().post(new LastUpdateTimeEvent());
    }
}
