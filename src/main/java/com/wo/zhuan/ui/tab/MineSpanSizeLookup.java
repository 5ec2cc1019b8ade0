/*
 * Gives each ImageTextBean 3 of the 12 grid columns, so four fit in a row, and gives every other
 * row in MineFragment's items the full width.
 */
package com.wo.zhuan.ui.tab;

import android.support.v7.widget.GridLayoutManager;

import com.wo.zhuan.ui.adapter.bean.ImageTextBean;

 class MineSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MineFragment fragment;

     MineSpanSizeLookup(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        final Object object = fragment.items.get(position);
        if (object instanceof ImageTextBean) {
            return 3;
        }
        return MineFragment.SPAN_COUNT;
    }

}
