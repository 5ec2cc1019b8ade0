/*
 * Creates the banner row holder and keeps the one made most recently. Callers can then push data
 * through this binder and start or stop the banner, and the down listener is handed to each new
 * holder.
 */
package com.wo.zhuan.f.a.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wo.zhuan.R;
import com.wo.zhuan.f.a.holder.BannerHolder;
import com.wo.zhuan.lifecycle.BooleanCallback;
import com.wo.zhuan.ui.adapter.bean.BannerBean;

public class BannerBinder extends BaseBinder<BannerBean, BannerHolder> {
    private BannerHolder holder;
    /**
     * This is read only when a holder is created, so it must be set before that; setting it later
     * does not reach an existing holder.
     */
    BooleanCallback downListener;
    public BannerBinder() {
    }

    public void setDownListener(BooleanCallback down) {
        downListener = down;
    }


    @NonNull
    @Override
    protected BannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        holder = new BannerHolder(inflater.inflate(R.layout.item_banner, parent, false));
        holder.setUpDown(downListener);
        return holder;
    }


    /**
     * holder is null until onCreateViewHolder has run, so a call before then throws
     * NullPointerException. stopBanner and startBanner check for that case.
     */
    public void bind(BannerBean bannerBean) {
        holder.bindData(bannerBean);
    }

    public void stopBanner() {
        if (holder != null) {
            holder.stopBanner();
        }
    }

    public void startBanner() {
        if (holder != null) {
            holder.startBanner();
        }
    }
}
