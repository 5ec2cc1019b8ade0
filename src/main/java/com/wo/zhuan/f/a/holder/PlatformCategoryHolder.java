/*
 * Shows one platform entry: its title and a circular icon loaded from the bean's image resource.
 * It keeps the bound bean in category, where code in this package can read it.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

public class PlatformCategoryHolder extends BaseHolder<PlatformCategoryBean> {

    private final TextView titleView;
    private final ImageView iconView;

    /**
     * Replaced on every bind, so it always matches what the row shows.
     */
    PlatformCategoryBean category;

    public PlatformCategoryHolder(View itemView) {
        super(itemView);
        titleView = findView(R.id.tv_category);
        iconView = findView(R.id.img_icon);
    }

    @Override
    public void bindData(PlatformCategoryBean categoryBean) {
        this.category = categoryBean;
        // A null title shows as empty.
        titleView.setText(categoryBean.getTitle());
        // Uses the holder's context; iconView is the img_icon view found in the constructor.
        ImageLoader.loadCircle(context, categoryBean.getImgRes(), iconView);
    }

    @Override
    public void recycle(PlatformCategoryBean platformCategoryBean) {

    }
}
