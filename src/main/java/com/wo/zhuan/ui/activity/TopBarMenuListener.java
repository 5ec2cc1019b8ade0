package com.wo.zhuan.ui.activity;

import android.view.View;

class TopBarMenuListener implements View.OnClickListener {
    TopBarActivity activity;

    TopBarMenuListener(TopBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
