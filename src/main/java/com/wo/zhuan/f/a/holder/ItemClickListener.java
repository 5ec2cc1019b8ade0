/*
 * Click listener the base holder puts on every row: it passes the holder's stored bean to
 * clickCallback, if one is set, then to onItemClick.
 */
package com.wo.zhuan.f.a.holder;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseHolder holder;

    ItemClickListener(BaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.clickCallback != null) {
            holder.clickCallback.onValue(holder.data);
        }
        holder.onItemClick(holder.data);
    }
}
