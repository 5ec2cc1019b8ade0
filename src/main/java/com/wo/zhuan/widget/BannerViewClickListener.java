/*
 * Starts the activity held in a banner item's intent when that item's view is clicked, using the
 * context of the banner view that the adapter belongs to.
 */
package com.wo.zhuan.widget;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.BannerItemBean;

class BannerViewClickListener implements View.OnClickListener {
    final BannerView.BannerPagerAdapter adapter;
    final BannerItemBean item;

    BannerViewClickListener(BannerView.BannerPagerAdapter adapter, BannerItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        adapter.bannerView.getContext().startActivity(item.getIntent());
    }
}
