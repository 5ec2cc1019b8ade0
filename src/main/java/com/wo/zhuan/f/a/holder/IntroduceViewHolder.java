package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.ui.activity.InfoHolder;

/**
 * The item view itself must be a TextView, or the cast in bindData throws.
 */
public class IntroduceViewHolder extends BaseHolder<InfoHolder> {

    public IntroduceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(InfoHolder introduceBean) {
        TextView itemViewTv = (TextView) itemView;
        itemViewTv.setText(introduceBean.getInfo());
    }
}
