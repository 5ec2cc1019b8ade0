/*
 * Click listener that opens TakeCashListActivity from TakeCashActivity. The clicked view is
 * ignored, so every view it is set on does the same.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;

class TakeCashClickListener implements View.OnClickListener {
    TakeCashActivity activity;

    TakeCashClickListener(TakeCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TakeCashListActivity.start(activity);
    }
}
