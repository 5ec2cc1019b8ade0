/*
 * Back-button listener: a tap calls the activity's finishActivity rather than finish directly.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;

class TopBarBackListener implements View.OnClickListener {
    TopBarActivity activity;

    TopBarBackListener(TopBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
