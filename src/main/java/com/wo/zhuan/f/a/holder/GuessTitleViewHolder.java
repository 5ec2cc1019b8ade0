/*
 * Holds a title row whose bindData sets nothing, so the row shows its inflated layout unchanged
 * for every bean.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.GuessTitleBean;

public class GuessTitleViewHolder extends BaseHolder<GuessTitleBean> {

    public GuessTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(GuessTitleBean guessTitleBean) {

    }
}
