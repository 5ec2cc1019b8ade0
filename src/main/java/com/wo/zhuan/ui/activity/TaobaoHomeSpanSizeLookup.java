/*
 * Sizes the Taobao home grid cells by item type: PlatformCategoryBean takes 3 spans, GoodsItemBean
 * takes 6 spans, and anything else takes TaobaoHomeActivity.SPAN_COUNT.
 */
package com.wo.zhuan.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.model.beans.res.GoodsItemBean;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

class TaobaoHomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    TaobaoHomeActivity activity;

    TaobaoHomeSpanSizeLookup(TaobaoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads activity.items by position, so the list must stay in step with the adapter.
        Object item = activity.items.get(position);
        if (item instanceof PlatformCategoryBean) {
            return 3;
        }
        if (item instanceof GoodsItemBean) {
            return 6;
        }
        return TaobaoHomeActivity.SPAN_COUNT;
    }
}
