/*
 * Binds a goods list row: rounded image, name, price after coupon, reserve price and a coupon line
 * built from the reduce_money string. The holder installs itself as the row's click listener,
 * replacing the base holder's ItemClickListener, so clickCallback and onItemClick are not called.
 * Instead it keeps the last bound bean and opens its click URL in a JumpDialog that is created on
 * the first tap and reused.
 */
package com.wo.zhuan.f.a.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.widget.JumpDialog;

import java.math.BigDecimal;

public class GoodsItemHolder extends BaseHolder<GoodsItemBean> implements View.OnClickListener{
    private final ImageView ivIcon;
    private final TextView tvName;
    private final TextView tvPrice;
    private final TextView tvReducePrice;
    private final TextView tvOriginalPrice;
    private JumpDialog urlDialog;
    /**
     * Set by bindData and read by onClick, since the base click path that passes the bean is not
     * used here.
     */
    private GoodsItemBean goodsItem;
    public GoodsItemHolder(View itemView) {
        super(itemView);
        ivIcon = findView(R.id.img_goods_icon);
        tvName = findView(R.id.tv_goods_name);
        tvPrice = findView(R.id.tv_goods_price);
        tvReducePrice = findView(R.id.reduce_price);
        tvOriginalPrice = findView(R.id.original_price);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindData(GoodsItemBean goodsBean) {
        goodsItem = goodsBean;
        try {
            ImageLoader.loadRounded(context, goodsBean.getPic(), ivIcon);
            tvName.setText(goodsBean.getName());
            // Image and name are set before any price is parsed, so they stay in place when a
            // price string fails.
            tvPrice.setText("¥" + new BigDecimal(goodsBean.getZkFinalPrice()).subtract(new BigDecimal(goodsBean.getCouponsPrice())).doubleValue());
            tvOriginalPrice.setText("¥" + goodsBean.getReservePrice());
            new BigDecimal(goodsBean.getReservePrice());
            new BigDecimal(goodsBean.getZkFinalPrice());
            // The coupon price is formatted as a double, so "5.00" fills the string's placeholder
            // as "5.0".
            tvReducePrice.setText(String.format(context.getResources().getString(R.string.reduce_money), "" + new BigDecimal(goodsBean.getCouponsPrice()).doubleValue()));
        } catch (Exception e) {
            e.printStackTrace();
            // A price that is no number shows no figures rather than those of the row's last item.
            tvPrice.setText("");
            tvOriginalPrice.setText("");
            tvReducePrice.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        if (urlDialog == null){
            urlDialog = new JumpDialog(context, 0);
        }
        urlDialog.showWithUrl(goodsItem.getClickUrl());

    }
}
