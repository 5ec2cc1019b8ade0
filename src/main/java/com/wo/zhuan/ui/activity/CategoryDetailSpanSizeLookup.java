/*
 * Sizes the category detail grid cells: goods items take one column and every other item spans the
 * full SPAN_COUNT row.
 */
package com.wo.zhuan.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.model.beans.res.GoodsItemBean;

class CategoryDetailSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    CategoryDetailActivity activity;

    CategoryDetailSpanSizeLookup(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads activity.items by adapter position, so that list must match the adapter's contents
        // position for position.
        Object item = activity.items.get(position);
        return item instanceof GoodsItemBean ? 1 : CategoryDetailActivity.SPAN_COUNT;
    }
}
