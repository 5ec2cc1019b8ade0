/*
 * Shows a BannerView in a list row, sized once in the constructor and fed a BannerBean on each
 * bind. The owner drives the banner through startBanner, which advances it one page, and
 * stopBanner, which destroys it. setUpDown hands its callback straight to the view.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.RelativeLayout;

import com.wo.zhuan.R;
import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.ui.adapter.bean.BannerBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.widget.BannerView;

public class BannerHolder extends BaseHolder<BannerBean> {
    private final BannerView bannerView;

    public BannerHolder(View itemView) {
        super(itemView);
        // Width is the screen width less what DensityUtil.dp2pxFloat gives for 20, and height is a
        // quarter of that; with a 1080 px screen and 60 px from the margin, 1020 px wide and 255
        // px high after integer division.
        int widthPixels = (int) (context.getResources().getDisplayMetrics().widthPixels- DensityUtil.dp2pxFloat(context,20.0F));
        int height = widthPixels/4;
        bannerView = findView(R.id.banner_view);
        // The cast requires banner_view's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        layoutParams.width = widthPixels;
        layoutParams.height = height;
        bannerView.setLayoutParams(layoutParams);
    }

    public void setUpDown(BooleanCallback upDown){
        bannerView.setUpDown(upDown);
    }
    @Override
    public void bindData(BannerBean bannerBean) {
        bannerView.setBannerData(bannerBean);
    }

    public void stopBanner() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }


    public void startBanner() {
        if (bannerView != null) {
            bannerView.scrollToNext();
        }
    }


}
