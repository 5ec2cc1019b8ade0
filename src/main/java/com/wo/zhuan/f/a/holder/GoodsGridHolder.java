/*
 * Binds one goods cell of a two-column grid: image, name, struck-through reserve price and a
 * current price computed from the final and coupon prices. The bean's position decides the cell's
 * margin side and info background, so the params captured in the constructor are edited in place
 * and reapplied on every bind. A tap opens one JumpDialog per holder, created on first use, with
 * the item's click URL.
 */
package com.wo.zhuan.f.a.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.base.WozhuanApplication;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.util.DensityUtil;
import com.wo.zhuan.widget.JumpDialog;

import java.math.BigDecimal;

public class GoodsGridHolder extends BaseHolder<GoodsItemBean> {
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final RelativeLayout infoView;
    final LinearLayout.LayoutParams imgParams;
    final LinearLayout.LayoutParams infoParams;
    private JumpDialog urlDialog;
    private final TextView tvOriginalPrice;
    private final TextView tvNowPrice;
    /**
     * Computed once when the class is loaded, from the application instance, so that instance must
     * exist before the first grid cell is created.
     */
    private static final int itemMargin = DensityUtil.dip2px(WozhuanApplication.getInstance(),10);

    public GoodsGridHolder(View itemView) {
        super(itemView);
        ivIcon = findView(R.id.img_icon);
        tvTitle = findView(R.id.tv_title);
        infoView = findView(R.id.info_view);
        tvOriginalPrice = findView(R.id.original_price);
        tvNowPrice = findView(R.id.tv_now_price);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        imgParams = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
        infoParams = (LinearLayout.LayoutParams) infoView.getLayoutParams();
    }


    @Override
    public void bindData(GoodsItemBean goodsItemBean) {
        // Even positions get the margin on the left and odd ones on the right, so position 0 is
        // inset on its left and position 1 on its right.
        if (goodsItemBean.getPosition() % 2 == 0){
            imgParams.setMargins(itemMargin,0,0,0);
            infoParams.setMargins(itemMargin,0,0,0);
        } else {
            imgParams.setMargins(0,0,itemMargin,0);
            infoParams.setMargins(0,0,itemMargin,0);
        }
        // Positions 0 and 3 of every group of four use color_bg, and 1 and 2 use white: in two
        // columns the rows alternate bg/white then white/bg, a checkerboard.
        switch (goodsItemBean.getPosition() % 4){
            case 0:
            case 3:
                infoView.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
                break;
            default:
                infoView.setBackgroundColor(context.getResources().getColor(R.color.white));
                break;
        }
        // setLayoutParams is what requests a new layout; editing the margins of the existing
        // params alone would not.
        ivIcon.setLayoutParams(imgParams);
        infoView.setLayoutParams(infoParams);
        ImageLoader.loadWithDefaultPlaceholder(context,goodsItemBean.getPic(),ivIcon);
        tvTitle.setText(goodsItemBean.getName());
        tvOriginalPrice.setText(goodsItemBean.getReservePrice());
        // A parse failure empties the current price, so the cell shows no price of its last item.
        // The other fields are already set.
        try {
            // For example, final price "19.90" minus coupon "5" gives 14.90, shown as "¥14.9"
            // through doubleValue; a null or non-numeric string throws and is caught below.
            tvNowPrice.setText("¥"+ new BigDecimal(goodsItemBean.getZkFinalPrice()).subtract(new BigDecimal(goodsItemBean.getCouponsPrice())).doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
            tvNowPrice.setText("");
        }
    }

    @Override
    public void onItemClick(GoodsItemBean goodsItemBean) {
        if (urlDialog == null){
            urlDialog = new JumpDialog(context, 0);
        }
        urlDialog.showWithUrl(goodsItemBean.getClickUrl());
    }
}
