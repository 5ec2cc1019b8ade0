package com.wo.zhuan.ui.tab2;

import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;
import com.wo.zhuan.util.ToastUtils;
import com.wo.zhuan.callback.ItemClickCallback;

/**
 * Handles taps on a platform tab by toggling a ShopMoreBean panel at list index
 * GoodsFragment.PLATFORM_POSITION (4). Tapping a new
 * platform swaps the panel's contents in place. Tapping the same platform again removes it.
 */
class PlatformCategoryListener implements ItemClickCallback<PlatformCategoryBean> {
    final GoodsFragment fragment;

    PlatformCategoryListener(GoodsFragment fragmentToEdit) {
        this.fragment = fragmentToEdit;
    }

    @Override
    public void onValue(PlatformCategoryBean platform) {
        // shopMoreBean must always sit at PLATFORM_POSITION whenever it is in items.
        if (!fragment.items.contains(fragment.shopMoreBean)) {
            // A null iconBeans means no icon list has been cached or received yet. The panel is
            // not inserted until one exists.
            if (fragment.iconBeans == null) {
                fragment.showLoadingDialog();
                ToastUtils.showLong("\u6b63\u5728\u62c9\u53d6\u4fe1\u606f\uff0c\u7a0d\u5019\u518d\u8bd5\u54e6~");
                //重新拉取图标
                fragment.presenter.loadIcons("top");
            } else {
                fragment.shopMoreBean.setType(platform.getPlatForm());
                fragment.shopMoreBean.setPlatformCategoryBeen(PlatformCategoryBean.getSome(fragment.context, platform.getPlatForm(), fragment.iconBeans));
                fragment.items.add(GoodsFragment.PLATFORM_POSITION, fragment.shopMoreBean);
                fragment.adapter.notifyItemInserted(GoodsFragment.PLATFORM_POSITION);
            }
        } else {
            if (fragment.lastPlatform != platform.getPlatForm()) {
                fragment.shopMoreBean.setType(platform.getPlatForm());
                fragment.shopMoreBean.setPlatformCategoryBeen(PlatformCategoryBean.getSome(fragment.context, platform.getPlatForm(), fragment.iconBeans));
                fragment.adapter.notifyItemChanged(GoodsFragment.PLATFORM_POSITION, "");
            } else {
                fragment.items.remove(fragment.shopMoreBean);
                fragment.adapter.notifyItemRemoved(GoodsFragment.PLATFORM_POSITION);
            }
        }
        // This is updated on every tap, including the error path, so a later tap on the same
        // platform compares against this value.
        fragment.lastPlatform = platform.getPlatForm();
    }
}
