/*
 * Turns MineFragment's pull-to-refresh off while the banner reports true and back on when it
 * reports false.
 */
package com.wo.zhuan.ui.tab;

import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.util.LogUtil;

 class MineSwitchListener implements BooleanCallback {

    final MineFragment fragment;
    MineSwitchListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean down) {
        LogUtil.log("设置");
        fragment.refreshView.setEnabled(!down);
    }

}
