/*
 * Spaces a divider row by giving it a top margin taken from the bound LineBean.
 */
package com.wo.zhuan.f.a.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.wo.zhuan.ui.adapter.bean.LineBean;
import com.wo.zhuan.util.DensityUtil;

/**
 * 分割线
 */
public class LineViewHolder extends BaseHolder<LineBean> {

    /**
     * Built per holder and assigned on each bind, replacing the inflated view's params with full
     * width and wrap-content height.
     */
    final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public LineViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(LineBean lineBean) {
        layoutParams.setMargins(0, DensityUtil.dip2px(context, lineBean.margin), 0, 0);
        itemView.setLayoutParams(layoutParams);
    }
}
