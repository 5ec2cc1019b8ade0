/*
 * Runnable that shows a long toast reporting a failed JD authorization. It leaves the activity
 * open.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.util.ToastUtils;

class JDAuthFailTask implements Runnable {
    JDActivity activity;

    JDAuthFailTask(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showLong("京东授权失败，请重试");
    }
}
