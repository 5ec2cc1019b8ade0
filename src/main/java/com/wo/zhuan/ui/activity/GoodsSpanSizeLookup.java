/*
 * Sizes rows for SearchWozhuanActivity's grid by checking the item at each position in the
 * activity's live items list: goods sit two per row, and the load-more footer fills a whole row.
 */
package com.wo.zhuan.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.model.beans.res.GoodsItemBean;

class GoodsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final SearchWozhuanActivity searchActivity;

    GoodsSpanSizeLookup(SearchWozhuanActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    // Goods take one column, any other item spans the whole row
    @Override
    public int getSpanSize(int position) {
        Object item = searchActivity.items.get(position);
        if (item instanceof GoodsItemBean) {
            return 1;
        }
        return SearchWozhuanActivity.SPAN_COUNT;
    }
}
