/*
 * Shows one fixed notice text, using the item view itself as the TextView.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.ui.adapter.bean.MarqueeBean;

/**
 * 跑马灯
 */
public class MarqueeViewHolder extends BaseHolder<MarqueeBean> {

    public MarqueeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(MarqueeBean marqueeBean) {
        TextView itemViewTv = (TextView) itemView;
        itemViewTv.setText("待存入订单：通常在30分钟左右通过审核变为已存入                    无效订单：退货或者不是通过我赚app购买的订单会变为无效                    订单查看：淘宝交易后点击小猪获取，京东交易后订单页下拉刷新获取                    虚拟物品不支持存入");
        // A marquee TextView scrolls only while selected or focused, so selecting it starts the
        // scroll.
        itemViewTv.setSelected(true);
    }
}
