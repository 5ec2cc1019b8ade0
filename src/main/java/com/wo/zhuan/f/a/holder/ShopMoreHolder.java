/*
 * Binds a row that marks one of three type images and fills four category slots, each with a title
 * and a circular icon. The constructor inflates the four slots once, each a quarter of the screen
 * wide, and gives each a PlatformClickListener with its index. bindData only hides the type
 * images, shows the one for the bean's type and writes the bean's categories into the existing
 * slots.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.image.ImageLoader;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;
import com.wo.zhuan.ui.adapter.bean.ShopMoreBean;

public class ShopMoreHolder extends BaseHolder<ShopMoreBean> {
    /**
     * Field initializers run after super(itemView) returns, so itemView and context are already
     * set when findView and the width below are evaluated.
     */
    final ImageView imgType0 = findView(R.id.img_0);
    final ImageView imgType1 = findView(R.id.img_1);
    final ImageView imgType2 = findView(R.id.img_2);
    private final LinearLayout contentLayout;
    /**
     * -2 is WRAP_CONTENT; on a 1080 px wide screen each slot is 270 px wide. All four slots share
     * this one params object.
     */
    private final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels/4,-2);
    public ShopMoreHolder(View itemView) {
        super(itemView);
        contentLayout = findView(R.id.ll_content);
        for (int i = 0; i < 4; i++){
            int index = i;
            LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.shopping_more_item,null);
            layout.setLayoutParams(itemLayoutParams);
            layout.setOnClickListener(new PlatformClickListener(this, index));
            contentLayout.addView(layout);
        }
    }

    @Override
    public void bindData(ShopMoreBean shopMoreBean) {
        hideAllTypes();
        // Types other than 0, 1 and 2 leave all three images invisible.
        switch (shopMoreBean.getType()){
            case 0:
                imgType0.setVisibility(View.VISIBLE);
                break;
            case 1:
                imgType1.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgType2.setVisibility(View.VISIBLE);
                break;
        }
        fillCategories(shopMoreBean);
    }

    private void hideAllTypes() {
        imgType0.setVisibility(View.INVISIBLE);
        imgType1.setVisibility(View.INVISIBLE);
        imgType2.setVisibility(View.INVISIBLE);
    }

    private void fillCategories(ShopMoreBean data) {
        // Child i takes category i, so the list may hold at most four entries; slots past its end
        // keep their earlier text and icon.
        for (int i = 0; i < data.getPlatformCategoryBeen().size(); i++) {
            PlatformCategoryBean platformCategoryBean = data.getPlatformCategoryBeen().get(i);
            View childView = contentLayout.getChildAt(i);
            TextView tvCategory = childView.findViewById(R.id.tv_category);
            ImageView imgIcon = childView.findViewById(R.id.img_icon);
            tvCategory.setText(platformCategoryBean.getTitle());
            ImageLoader.loadCircle(context,platformCategoryBean.getImgRes(),imgIcon);
        }
    }
}
