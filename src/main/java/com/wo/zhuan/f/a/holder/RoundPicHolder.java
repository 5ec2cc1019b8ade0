/*
 * Holds a round-picture row; bindData sets nothing, so the row shows its layout as inflated.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.RoundPicBean;

public class RoundPicHolder extends BaseHolder<RoundPicBean> {
    public RoundPicHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(RoundPicBean roundPicBean) {

    }

}
