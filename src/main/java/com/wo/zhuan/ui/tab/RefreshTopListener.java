/*
 * Passes the make-money card's boolean result to the fragment, disabling pull-to-refresh while it
 * is true.
 */
package com.wo.zhuan.ui.tab;

import com.wo.zhuan.lifecycle.BooleanCallback;

class RefreshTopListener implements BooleanCallback {

    final MakeMoneyFragment owner;

    RefreshTopListener(MakeMoneyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean down) {
        owner.swipeRefresh.setEnabled(!down);
    }
}
