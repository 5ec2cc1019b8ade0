/*
 * Pull handler for ShadedRefreshView. checkCanDoRefresh always returns true, so the content never
 * blocks a pull, and onRefreshBegin calls the view's listener if one is set.
 */
package com.wo.zhuan.widget.refresh;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class ShadedRefreshViewPtrHandler implements PtrHandler {

    final ShadedRefreshView refreshView;

    ShadedRefreshViewPtrHandler(ShadedRefreshView refreshView) {this.refreshView = refreshView;}


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return true;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (refreshView.onRefreshListener != null) refreshView.onRefreshListener.onRefresh();
    }

}
