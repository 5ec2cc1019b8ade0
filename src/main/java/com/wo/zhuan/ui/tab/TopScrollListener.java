/*
 * On every scroll-state change, enables the owning OrderListFragment's refresh view only if
 * position 0 is completely visible. If no item is completely visible the position is -1, so
 * refresh is disabled.
 */
package com.wo.zhuan.ui.tab;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

 class TopScrollListener extends RecyclerView.OnScrollListener {

    final OrderListFragment owner;
    final LinearLayoutManager layoutManager;

     TopScrollListener(OrderListFragment fragment, LinearLayoutManager layoutManager) {
        this.owner = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        owner.refreshView.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }

}
