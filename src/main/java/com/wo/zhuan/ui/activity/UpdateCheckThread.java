/*
 * On this background thread, builds a CheckUpdatePresenter for MainActivity and stores it in
 * activity.presenter. It then asks that presenter to check for an update, using the app's current
 * version name.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.model.beans.req.CheckUpdateRequest;
import com.wo.zhuan.presenter.CheckUpdatePresenter;
import com.wo.zhuan.util.VersionUtils;

class UpdateCheckThread extends Thread {

    final MainActivity activity;

    UpdateCheckThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.presenter = new CheckUpdatePresenter(activity);
        activity.presenter.checkUpdate(new CheckUpdateRequest(VersionUtils.getVersionName(activity)));
    }
}
