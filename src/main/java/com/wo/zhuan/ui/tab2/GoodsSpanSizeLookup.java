/*
 * Sets each row's width in GoodsFragment's 60-span grid. Platform tabs and goods categories take
 * 20 spans, three per row, and every other item takes the full SPAN_COUNT.
 */
package com.wo.zhuan.ui.tab2;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.model.beans.res.GoodsCategory;
import com.wo.zhuan.ui.adapter.bean.PlatformCategoryBean;

class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final GoodsFragment fragment;

    GoodsSpanSizeLookup(GoodsFragment goodsFragment) {
        fragment = goodsFragment;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the fragment's live items list.
        Object o=fragment.items.get(position);
        //一行三个
        if (o instanceof PlatformCategoryBean){
            return 20;
        }else if (o instanceof GoodsCategory){
            return 20;
        }else {
            return GoodsFragment.SPAN_COUNT;
        }
    }
}
