/*
 * Shows an icon and title from an ImageTextBean and starts the bean's intent when the whole row is
 * clicked.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ui.adapter.bean.ImageTextBean;

public class ImageTextViewHolder extends BaseHolder<ImageTextBean> implements View.OnClickListener {
    private final ImageView iconView;
    private final TextView titleView;
    ImageTextBean bean;
    public ImageTextViewHolder(View itemView) {
        super(itemView);
        iconView = findView(R.id.img_icon);
        titleView = findView(R.id.tv_title);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(ImageTextBean imageViewBean) {
        // Kept so onClick, which runs later, starts the intent of the bean bound most recently.
        bean = imageViewBean;
        iconView.setImageResource(imageViewBean.getIcon());
        titleView.setText(imageViewBean.getTitle());
    }

    @Override
    public void onClick(View v) {
        // Any exception from starting the activity is printed and swallowed, so a failed launch
        // leaves the screen unchanged.
        try {
            context.startActivity(bean.getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
