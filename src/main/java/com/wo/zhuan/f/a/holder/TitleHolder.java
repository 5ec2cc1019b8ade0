/*
 * Binds a section title row: the text comes from the bean's title and the image from its drawable
 * resource id. Taps get only the base click handling.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.TitleBean;

public class TitleHolder extends BaseHolder<TitleBean> {
    private final TextView tvTitle;
    private final ImageView ivIcon;

    public TitleHolder(View itemView) {
        super(itemView);
        tvTitle = findView(R.id.tv_title);
        ivIcon = findView(R.id.img_icon);
    }

    @Override
    public void bindData(TitleBean titleBean) {
        tvTitle.setText(titleBean.title);
        ivIcon.setImageResource(titleBean.resId);
    }
}
