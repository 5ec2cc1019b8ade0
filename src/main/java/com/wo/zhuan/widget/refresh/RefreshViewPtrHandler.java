/*
 * Pull handler for RefreshView that allows a pull at any time, whatever the content's scroll
 * position, and calls the view's listener, if one is set, when a refresh begins.
 */
package com.wo.zhuan.widget.refresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshViewPtrHandler implements PtrHandler {

    final RefreshView refreshView;

    RefreshViewPtrHandler(RefreshView refreshView) {this.refreshView = refreshView;}


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return true;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (refreshView.onRefreshListener != null) refreshView.onRefreshListener.onRefresh();
    }

}
