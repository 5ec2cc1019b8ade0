package com.wo.zhuan.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the banner's title, description and indicator dots on the page the pager shows.
 */
class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final BannerView bannerView;

    BannerPageChangeListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageSelected(int position) {
        bannerView.selectPage(position);
    }
}
