/*
 * Holder for a tag bar row whose static layout needs no binding.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

import com.wo.zhuan.ui.adapter.bean.TagBarBean;

public class TagBarHolder extends BaseHolder<TagBarBean> {
    public TagBarHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(TagBarBean tagBarBean) {

    }
}
