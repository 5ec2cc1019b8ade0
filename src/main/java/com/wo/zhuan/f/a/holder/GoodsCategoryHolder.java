/*
 * Binds a goods category cell with its image and name. A tap reaches onItemClick through the base
 * holder's click listener, which passes the bound category, and opens CategoryDetailActivity with
 * its id and name.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.ui.activity.CategoryDetailActivity;

public class GoodsCategoryHolder extends BaseHolder<GoodsCategory> {
    private final ImageView ivIcon;
    private final TextView tvTitle;

    public GoodsCategoryHolder(View itemView) {
        super(itemView);
        ivIcon = findView(R.id.img_icon);
        tvTitle = findView(R.id.tv_title);
    }

    @Override
    public void bindData(GoodsCategory category) {
        ImageLoader.loadUrl(context, category.getImg(), ivIcon);
        tvTitle.setText(category.getName());
    }

    /**
     * Runs after any clickCallback set on the holder, because ItemClickListener calls that first.
     */
    @Override
    public void onItemClick(GoodsCategory category) {
        CategoryDetailActivity.start(context, category.getId(), category.getName());
    }
}
