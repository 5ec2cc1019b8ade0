/*
 * Sizes the help grid cells: ImageTextBean items take 4 spans and all other items take the full
 * HelpActivity.SPAN_COUNT, read from activity.items by adapter position.
 */
package com.wo.zhuan.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.ui.adapter.bean.ImageTextBean;

class HelpSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    HelpActivity activity;

    HelpSpanSizeLookup(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        Object item = activity.items.get(position);
        return item instanceof ImageTextBean ? 4 : HelpActivity.SPAN_COUNT;
    }
}
