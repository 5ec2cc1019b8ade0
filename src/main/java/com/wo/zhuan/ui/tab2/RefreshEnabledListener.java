/*
 * Receives the banner's down flag from BannerBinder and disables GoodsFragment's pull-to-refresh
 * while it is true, enabling it otherwise.
 */
package com.wo.zhuan.ui.tab2;

import com.wo.zhuan.lifecycle.BooleanCallback;

class RefreshEnabledListener implements BooleanCallback {
    final GoodsFragment fragment;

    RefreshEnabledListener(GoodsFragment goodsFragment) {
        fragment = goodsFragment;
    }

    @Override
    public void onResult(boolean down) {
        fragment.refreshView.setEnabled(!down);
    }
}
