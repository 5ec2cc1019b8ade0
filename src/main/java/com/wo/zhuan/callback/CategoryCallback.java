/*
 * One-method callback that receives a PlatformCategoryBean when a category is chosen.
 */
package com.wo.zhuan.callback;

import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

public interface CategoryCallback {
    void onCategorySelected(PlatformCategoryBean categoryBean);
}
