/*
 * Shows a settings-style row in a SetItemView. The constructor gives the row a white background
 * and a full-width size 50dp high, and bindData copies the title and both images. Any tap opens
 * OrderActivity, whatever the bean holds.
 */
package com.wo.zhuan.f.a.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.activity.OrderActivity;
import com.wo.zhuan.ui.adapter.bean.SetItemBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.widget.SetItemView;

public class SetItemHolder extends BaseHolder<SetItemBean> implements View.OnClickListener {

    final SetItemView setItemView;

    public SetItemHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException unless itemView is a SetItemView.
        setItemView = (SetItemView) itemView;
        setItemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        // -1 is MATCH_PARENT for the width; the height is 50dp converted to pixels by DensityUtil.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, DensityUtil.dip2px(context, 50));
        setItemView.setLayoutParams(layoutParams);

        setItemView.setOnClickListener(this);
    }

    @Override
    public void bindData(SetItemBean setItemBean) {
        setItemView.setTitle(setItemBean.getTitle());
        // Zero marks no resource and clears the image a recycled row may still show.
        setItemView.setLeftImg(setItemBean.getLeftImg());
        setItemView.setRightImg(setItemBean.getRightImg());
    }

    @Override
    public void onClick(View v) {
        OrderActivity.start(context);
    }
}
